/*
 * Defines a hand-operated crank block whose block entity pushes one unit of mechanical input into
 * the machine directly beneath it each time a player uses it while idle. init registers the block,
 * its item in the mod's item group and the block entity type under one id, and must run before any
 * crank entity is made through the no-argument constructor, which passes THIS_ENTITY. Using the
 * block calls Spin, which starts a 40-step countdown in spin_left. Both the tick method and the
 * animation predicate count spin_left down, and until it reaches zero further uses do nothing. The
 * GeckoLib renderer draws the entity with the manual_crank model.
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.models.manual_crank;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3000;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3614;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_824;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.renderer.geo.GeoBlockRenderer;

public class ManualCrank extends MachineBlock{
	public static String id = "manual_crank";
	/**
	 * The settings are built once here, and THIS_BLOCK is the single instance shared by block
	 * registration, the item and the entity type.
	 */
	public static final ManualCrank THIS_BLOCK = new ManualCrank(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(4.0f,1.0f).method_22488());
	public static class_2591<ManualCrankEntity> THIS_ENTITY;

	protected ManualCrank(class_4970.class_2251 settings) {
		super(settings);
	}

	public static void init(){
		class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space",id), THIS_BLOCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space",id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
		// THIS_ENTITY stays null until this line runs, and the no-argument entity constructor
		// reads it.
		THIS_ENTITY = class_2378.method_10226(class_2378.field_11137, "agape_space:"+id, class_2591.class_2592.method_20528(ManualCrankEntity::new, new class_2248[]{THIS_BLOCK}).method_11034(null));
	}

	@Override
	public class_2586 method_10123(class_1922 world) {
		return new ManualCrankEntity();
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11456;
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		class_2586 be =  world.method_8321(pos);
		if(be instanceof ManualCrankEntity){
			ManualCrankEntity mc = ((ManualCrankEntity)be);
			// The sound plays only when Spin returns true, that is, when a new spin started.
			// Clicks during an active spin are silent but still return the same result.
			if (mc.Spin()) world.method_8396(null,pos, class_3417.field_15211, class_3419.field_15254, 1, 1);
		}
		return class_1269.field_5812;
	}



	public static class ManualCrankEntity extends MachineBlockEntity implements IAnimatable, class_3000 {
		public ManualCrankEntity(class_2591<?> type) {
			super(type,1);
			Max[0] = 1;
		}

		public ManualCrankEntity() {
			super(THIS_ENTITY,1);
			// The no-argument constructor gives this block its own bottom port and sets Max[CODE_MECH] to
			// 0.
			port_bottom = new MachineBlockEntity.Port(CODE_MECH,MODE_PRODUCE,1);
			Max[CODE_MECH] = 0;
		}


		private AnimationFactory factory = new AnimationFactory(this);

		@Override
		public AnimationFactory getFactory() {return this.factory;}

		/**
		 * Re-sets the non-looping spin animation on each call and continues while it runs. Once it
		 * has finished, each further call uses up one of spin_left, so playback keeps going until
		 * the counter reaches zero.
		 */
		private <E extends IAnimatable>PlayState predicate(AnimationEvent<E> event) {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.manual_crank.spin",false));
			if(event.getController().getAnimationState()==AnimationState.Running){
				return PlayState.CONTINUE;
			}
			if(spin_left>0){
				spin_left--;
				return PlayState.CONTINUE;
			}
			event.getController().clearAnimationCache();
			return PlayState.STOP;
		}

		@Override
		public void registerControllers(AnimationData data) {
			data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
		}

		public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
			return null;
		}

		// Starts a spin if idle and feeds one unit into the top port of the machine below
		public boolean Spin(){
			if (spin_left<1){
				spin_left = 40;
				// Checks the block directly below, so a crank at y=64 looks at y=63.
				class_2586 under = field_11863.method_8321(field_11867.method_10069(0,-1,0));
				if(under instanceof  MachineBlockEntity){
					MachineBlockEntity m = ((MachineBlockEntity) under);
					// Only a top port with the mechanical code counts. Consume and transfer modes
					// each receive one unit; any other mode receives nothing, though the countdown
					// still starts and true is still returned.
					if(m.port_top.code==CODE_MECH){
						if(m.port_top.mode==MODE_CONSUME) m.give(m.port_top.code,1);
						if(m.port_top.mode==MODE_TRANSFER) m.give(m.port_top.code,1);
					}
				}
				return true;
			}else{
				return false;
			}
		}
		@Override
		public void method_16896() {
			// Counts down one per tick, so with only this decrement running, a spin blocks new
			// ones for 40 ticks.
			if(spin_left>0) spin_left--;
		}

		/**
		 * Zero means idle and lets Spin start again.
		 */
		public int spin_left = 0;
	}

	public static class ManualCrankRenderer extends GeoBlockRenderer<ManualCrankEntity> {

		public ManualCrankRenderer(class_824 rendererDispatcherIn) {
			super(rendererDispatcherIn, new manual_crank());
		}
	}
}
