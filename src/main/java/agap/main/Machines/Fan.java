/*
 * Runs a directional fan block whose block entity turns stored mechanical units into timed bursts
 * that add a small velocity to entities along its facing axis. init registers the block, its item
 * and the entity type under one identifier. Placement copies the context's method_8042 into
 * field_12481, and the server ticker drives ThisBlockEntity.tick. The entity takes CODE_MECH only
 * through its top port, holds at most one unit, and opens no screen.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class Fan extends MachineBlock {
	public static String id = "fan";
	public static final Fan THIS_BLOCK = new Fan(class_4970.class_2251.method_9637(class_3614.field_15953)
			.method_9629(1.0F, 1.0F).method_22488());
	public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder
			.create(Fan.ThisBlockEntity::new, THIS_BLOCK)
			.build(null);
	
	protected Fan(class_4970.class_2251 settings) {
		super(settings);
		this.method_9590(this.field_10647.method_11664().method_11657(class_2741.field_12481, class_2350.field_11043));
	}
	
	public static void init() {
		class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id),
				new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
	}
	
	@Override
	public class_2464 method_9604(class_2680 state) {
	   return class_2464.field_11458;
	}
	
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
	    return new ThisBlockEntity(THIS_ENTITY, pos, state);
	}

	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
	    return method_31618(
	    		type,
	    		THIS_ENTITY, 
	    		(bWorld,
	    				bPos,
	    				bState,
	    				bEntity) -> ThisBlockEntity.ticker(bWorld, bPos, bState, (ThisBlockEntity) bEntity)
	    		);
	}
	
	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
		super.method_9515(stateManager);
		stateManager.method_11667(class_2741.field_12481);
	}

	public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042());
     }
	
	public static class ThisBlockEntity extends MachineBlockEntity {
		public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
			super(THIS_ENTITY, pos, state, 1);
	        port_top = new Port(CODE_MECH,MODE_CONSUME,1);
	        Max[CODE_MECH] = 1;
		}
		
		public ThisBlockEntity(class_2338 pos, class_2680 state) {
	        super(THIS_ENTITY, pos, state, 1);
	        port_top = new Port(CODE_MECH,MODE_CONSUME,1);
	        Max[CODE_MECH] = 1;
		}

		public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
			return null;
		}
		
		public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState,
				ThisBlockEntity be) {
			be.tick();
		}

		/**
		 * Ticks left in the current burst; it decides both ENGAGED and whether entities are moved.
		 */
		int spin_left = 0;
		
	    /**
	     * Returns at once when field_9236 is set. Otherwise it sets ENGAGED, then either spends
	     * one stored unit to start a burst or, with nothing stored, calls FindMechSource(1). A
	     * burst started in this call is applied in the same call. One unit therefore gives exactly
	     * 60 ticks: spin_left goes to 60, drops to 59 in the same call, then reaches 0 over the
	     * next 59 ticks.
	     */
	    public void tick() {
			if (this.field_11863.field_9236) {
				return;
			}
			// ENGAGED is written before a unit is spent, so it reflects the start of the tick. It
			// is written on every tick, not only on change.
			field_11863.method_8501(field_11867,
					method_11010().method_11657(ENGAGED, Stored[CODE_MECH] >= 1 || spin_left > 0));
			// A new unit is spent only after the previous burst has run out, so units never stack
			// into longer bursts.
			if (Stored[CODE_MECH] > 0 && spin_left < 1) {
				Stored[CODE_MECH] -= 1;
				spin_left = 60;
			} else if (Stored[CODE_MECH] < 1){
				FindMechSource(1);
			}
			if (spin_left > 0) {
				spin_left -= 1;
				class_2680 blockState = method_11010();
				class_238 push = null;
				class_238 pull = null;
				double halfHeight = 0.5;
				double reach = 7;
				double speed = 0.05;
				double vx=0,vy=0,vz=0;
				// The facing picks the step of 0.05 per tick: field_11034 gives +x, field_11039
				// gives -x, field_11043 gives -z and field_11035 gives +z. For the two x facings
				// the box spans x±7 around the fan, y±0.5 and z to z+1.
				switch (blockState.method_11654(class_2741.field_12481)) {
					case field_11034:
						pull = new class_238(this.field_11867.method_10263()-reach, this.field_11867.method_10264()-halfHeight, this.field_11867.method_10260()-0, this.field_11867.method_10263()+reach, this.field_11867.method_10264()+halfHeight, this.field_11867.method_10260()+1);
						vx = speed;
						break;
					case field_11043:
						pull = new class_238(this.field_11867.method_10263()-0, this.field_11867.method_10264()-halfHeight, this.field_11867.method_10260()+reach+halfHeight, this.field_11867.method_10263()+1, this.field_11867.method_10264()+halfHeight, this.field_11867.method_10260()-reach);
						vz = -speed;
						break;
					case field_11035:
						pull = new class_238(this.field_11867.method_10263()-0, this.field_11867.method_10264()-halfHeight, this.field_11867.method_10260()+reach+halfHeight, this.field_11867.method_10263()+1, this.field_11867.method_10264()+halfHeight, this.field_11867.method_10260()-reach);
						vz = speed;
						break;
					case field_11039:
						pull = new class_238(this.field_11867.method_10263()-reach, this.field_11867.method_10264()-halfHeight, this.field_11867.method_10260()-0, this.field_11867.method_10263()+reach, this.field_11867.method_10264()+halfHeight, this.field_11867.method_10260()+1);
						vx = -speed;
						break;
					default:
						break;
				}
				if (push != null) {
					List<class_1297> ents = this.field_11863.method_8335(null, push);
					for (int i = 0; i < ents.size(); i++) {
						class_1297 e = ents.get(i);
						e.method_5762(vx, vy, vz);
					}
				}
				// Every entity in the box gets method_5762(vx, vy, vz), and vy stays 0 in every
				// case.
				if (pull != null) {
					List<class_1297> ents = this.field_11863.method_8335(null, pull);
					for (int i = 0; i < ents.size(); i++) {
						class_1297 e = ents.get(i);
						e.method_5762(vx, vy, vz);
					}
				}
			}
	    }
	}
}
