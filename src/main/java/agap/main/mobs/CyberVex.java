/*
 * Defines a mob built on class_1634 that spawns holding AgapeMod.RADIANT_SWORD, moves with
 * field_5960 cleared, and uses its own in-wall test and sounds. The type registers when the class
 * loads, and init() adds the spawn egg and attributes. On the client, CyberVexEntityModel adds two
 * flapping wings to a class_572 model built by getTexturedModelData. CyberVexRenderer draws that
 * model at 0.4 scale and full block light.
 */
package agap.main.mobs;

import agap.main.AgapeMod;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1313;
import net.minecraft.class_1634;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_4048;
import net.minecraft.class_4587;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5602;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_5819;
import net.minecraft.class_630;
import net.minecraft.class_909;

public class CyberVex extends class_1634 {
	public static class_1792 spawn_egg;
	
	public CyberVex(class_1299<? extends class_1634> entityType, class_1937 world) {
        super(entityType, world);
    }

	/**
	 * Registered when the class loads as agape_space:cyber_vex, with a 0.75 by 0.75 hitbox.
	 */
	public static final class_1299<CyberVex> THIS_ENTITY_TYPE = class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "cyber_vex"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, CyberVex::new).dimensions(class_4048.method_18385(0.75f, 0.75f)).build());

	/**
	 * Starts from method_26828's builder and sets five attributes to 10, 20, 0.4, 4 and 4.
	 */
	static class_5132.class_5133 attrib() {
		return class_1308.method_26828()
				.method_26868(class_5134.field_23716, 10.0D).method_26868(class_5134.field_23717, 20.0D)
				.method_26868(class_5134.field_23719, .4D)
				.method_26868(class_5134.field_23721, 4.0D)
				.method_26868(class_5134.field_23724, 4.0D);
	}

	//Items
	public static void init() {
		spawn_egg = class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "cyber_vex"),
				new class_1826(THIS_ENTITY_TYPE, Integer.MAX_VALUE, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
		FabricDefaultAttributeRegistry.register(THIS_ENTITY_TYPE, CyberVex.attrib());
	}

	@Override
	protected void method_5964(class_5819 rnd, class_1266 difficulty) {
		// Ignores rnd and difficulty: every spawn gets the radiant sword in slot field_6173, and
		// that slot's drop chance is set to 0.001.
		this.method_5673(class_1304.field_6173, new class_1799(AgapeMod.RADIANT_SWORD));
		this.method_5946(class_1304.field_6173, 0.001f);
	}

	@Override
	public void method_5784(class_1313 movementType, class_243 movement) {
		// Cleared on every move, so the inherited move runs with field_5960 false whatever a tick
		// set it to.
		this.field_5960 = false;
		super.method_5784(movementType, movement);
	}

	@Override
	public boolean method_5757() {
		float f = 0.6f;
		// True when any block position touched by a box centred on method_33571 holds a qualifying
		// block. The box is 0.6 wide and deep but only 1.0E-6 tall. A block qualifies when its
		// state is not air, passes method_26228, and has a shape that overlaps the box once moved
		// to that position.
		class_238 box = class_238.method_30048(this.method_33571(), f, 1.0E-6D, f);
		return class_2338.method_29715(box).anyMatch(pos -> {
			class_2680 blockState = this.field_6002.method_8320(pos);
			return !blockState.method_26215() && blockState.method_26228(this.field_6002, pos) && class_259.method_1074(blockState.method_26220(this.field_6002, pos).method_1096(pos.method_10263(), pos.method_10264(), pos.method_10260()), class_259.method_1078(box), class_247.field_16896);
		});
	}
	
	@Override
    public void method_5773() {
        super.method_5773();
    }

	@Override
	protected class_3414 method_5994() {
		return AgapeMod.SOUND_EVENT_SERVO;
	}

	@Override
	protected class_3414 method_6011(class_1282 source) {
		return class_3417.field_26960;
	}

	@Override
	protected class_3414 method_6002() {
		return AgapeMod.SOUND_EVENT_ACTIVATE;
	}

	@Environment(value = EnvType.CLIENT)
	public static class CyberVexEntityModel extends class_572<CyberVex> {
		private final class_630 leftWing;
		private final class_630 rightWing;

		public CyberVexEntityModel(class_630 modelPart) {
			super(modelPart);
			// Hides two inherited parts by clearing field_3665.
			this.field_3397.field_3665 = false;
			this.field_3394.field_3665 = false;
			// These names must match the children added in getTexturedModelData.
			this.rightWing = modelPart.method_32086("right_wing");
			this.leftWing = modelPart.method_32086("left_wing");
		}

		public static class_5607 getTexturedModelData() {
			// Starts from class_572.method_32011's parts and adds three children. The first is a
			// 6x10x4 right_leg at texture offset (32, 0). The other two are 20x12x1 wings at (0,
			// 32), with the left one mirrored by method_32096.
			class_5609 modelData = class_572.method_32011(class_5605.field_27715, 0.0f);
			class_5610 modelPartData = modelData.method_32111();
			modelPartData.method_32117("right_leg", class_5606.method_32108().method_32101(32, 0).method_32097(-1.0f, -1.0f, -2.0f, 6.0f, 10.0f, 4.0f), class_5603.method_32090(-1.9f, 12.0f, 0.0f));
			modelPartData.method_32117("right_wing", class_5606.method_32108().method_32101(0, 32).method_32097(-20.0f, 0.0f, 0.0f, 20.0f, 12.0f, 1.0f), class_5603.field_27701);
			modelPartData.method_32117("left_wing", class_5606.method_32108().method_32101(0, 32).method_32096().method_32097(0.0f, 0.0f, 0.0f, 20.0f, 12.0f, 1.0f), class_5603.field_27701);
			// The texture is laid out as 64 by 64.
			return class_5607.method_32110(modelData, 64, 64);
		}

		@Override
		protected Iterable<class_630> method_22948() {
			// Appending the wings here makes them draw along with the body parts.
			return Iterables.concat(super.method_22948(), ImmutableList.of(this.rightWing, this.leftWing));
		}

		@Override
		public void method_17087(CyberVex vexEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			super.method_17087(vexEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// While method_7176 holds, an empty main hand raises both arms to 4.712389 rad (270
			// degrees). Otherwise only the arm on the method_6068 side goes to 3.7699115 rad (216
			// degrees).
			if (vexEntity.method_7176()) {
				if (vexEntity.method_6047().method_7960()) {
					this.field_3401.field_3654 = 4.712389f;
					this.field_27433.field_3654 = 4.712389f;
				} else if (vexEntity.method_6068() == class_1306.field_6183) {
					this.field_3401.field_3654 = 3.7699115f;
				} else {
					this.field_27433.field_3654 = 3.7699115f;
				}
			}
			// Adds 0.62831855 rad (36 degrees) to field_3392's field_3654 after the inherited
			// pose.
			this.field_3392.field_3654 += 0.62831855f;
			this.rightWing.field_3655 = 2.0f;
			this.leftWing.field_3655 = 2.0f;
			this.rightWing.field_3656 = 1.0f;
			this.leftWing.field_3656 = 1.0f;
			// Swings around 0.47123894 rad (27 degrees). ageInTicks times 45.836624 degrees is 0.8
			// rad per tick, so the cosine term moves within ±0.05π (about 9 degrees) and repeats
			// about every 7.85 ticks.
			this.rightWing.field_3675 = 0.47123894f + class_3532.method_15362(ageInTicks * 45.836624f * ((float)Math.PI / 180)) * (float)Math.PI * 0.05f;
			this.leftWing.field_3675 = -this.rightWing.field_3675;
			this.leftWing.field_3674 = -0.47123894f;
			this.leftWing.field_3654 = 0.47123894f;
			this.rightWing.field_3654 = 0.47123894f;
			this.rightWing.field_3674 = 0.47123894f;
		}
	}

	@Environment(value = EnvType.CLIENT)
	public static class CyberVexRenderer extends class_909<CyberVex, CyberVexEntityModel> {
		private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/entity/cyber_vex.png");
		
		private static final class_2960 CHARGING_TEXTURE = new class_2960("agape_space", "textures/entity/cyber_vex.png");

		public CyberVexRenderer(class_5617.class_5618 context) {
			// Bakes the model from layer class_5602.field_27674 and casts a 0.3 shadow.
			super(context, new CyberVexEntityModel(context.method_32167(class_5602.field_27674)), 0.3f);
		}

		@Override
		protected int method_24087(CyberVex vexEntity, class_2338 blockPos) {
			// Returns 15 for every block position, so the model is lit as if at full block light.
			return 15;
		}

		@Override
		public class_2960 method_3982(CyberVex vexEntity) {
			return TEXTURE;
		}

		@Override
		protected void method_4042(CyberVex vexEntity, class_4587 matrixStack, float tickDelta) {
			// Shrinks the model to 0.4 on every axis before it is drawn.
			matrixStack.method_22905(0.4f, 0.4f, 0.4f);
		}

	}
}
