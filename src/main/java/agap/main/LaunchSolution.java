package agap.main;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * A launch solution: put in a rocket or a rocket station, it sets the rocket's destination.
 * launch_target is the dimension id, id the planet's index in PlanetConfigs.planet_id_list (and its
 * bit in RocketShip.dest_memory).
 */
public class LaunchSolution extends class_1792 {
	public String launch_target;
	public int id;
	String translation_key;

	public LaunchSolution(class_1792.class_1793 settings, String launchTarget, int id, String translationKey) {
		super(settings);
		this.launch_target = launchTarget;
		this.id = id;
		this.translation_key = translationKey;
	}

	/**
	 * Client only. Just the translated line is shown, in colour field_1075, and no parent tooltip
	 * lines are added.
	 */
	@Environment(EnvType.CLIENT)
	public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
		tooltip.add(class_2561.method_43471(translation_key).method_27692(class_124.field_1075));
	}
}
