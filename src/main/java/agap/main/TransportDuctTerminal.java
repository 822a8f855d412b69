/*
 * Defines a block type with one shared instance, THIS_BLOCK, which init registers under the
 * "agape_space" namespace with the id "transport_duct_terminal"; the block is only found by that
 * identifier after init has run.
 */
package agap.main;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class TransportDuctTerminal extends class_2248 {

	private static final String id = "transport_duct_terminal";

	/**
	 * Built once when the class loads, with the settings values 4.0 and 1.0; init registers this
	 * same instance, so other code should use it rather than constructing another.
	 */
	public static final TransportDuctTerminal THIS_BLOCK =
		new TransportDuctTerminal(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(4.0F, 1.0F));

	protected TransportDuctTerminal(class_4970.class_2251 settings) {
		super(settings);
	}

	public static void init() {
		class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
	}

	@Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {}

	@Override public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	/**
	 * The side check guards an empty branch, so client and server both return the same fixed
	 * result without changing anything.
	 */
	@Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		if ( ! world.field_9236 ) {

		}
		return class_1269.field_5812;
	}

	/**
	 * Gives false for every position, whatever is passed in.
	 */
	public static boolean isTerminal(class_2338 pos) {
		return false;
	}

	/**
	 * Gives null for every start position, so callers must handle a null result.
	 */
	public static class_2338 findExit(class_2338 start) {
		return null;
	}

}
