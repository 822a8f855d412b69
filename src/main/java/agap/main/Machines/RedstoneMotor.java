/*
 * Turns sharp changes in incoming redstone signal into one stored mechanical unit. The block and
 * its entity type are built when the class loads, and init registers them under one id. The
 * block's ticker hands each world tick to the entity's tick method. On the server, tick compares
 * the current signal with the one seen on the previous tick. A jump of more than 10 starts a
 * ten-tick animation counter and adds one unit to Stored[CODE_MECH], up to Max[CODE_MECH]. While
 * the counter is still above 3 after being decremented, no new jump is checked.
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.BlockItemWithTooltip;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class RedstoneMotor extends MachineBlock
{
	public static String id = "redstone_motor";
	
	public static final RedstoneMotor THIS_BLOCK=new RedstoneMotor	(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0F,1.0F).method_22488());
	/**
	 * The builder reads THIS_BLOCK, so this field must stay declared after it; static fields are
	 * initialised top to bottom.
	 */
	public static class_2591<ThisBlockEntity> THIS_ENTITY=FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new,THIS_BLOCK).build(null);
	
	protected RedstoneMotor(class_4970.class_2251 settings) 
	{
		super(settings);
	}

	public static void init()
	{
		// Block, tooltip item and entity type all share the id agape_space:redstone_motor, and all
		// three registrations must run before the block is used in the world.
		class_2378.method_10230(class_2378.field_11146,new class_2960("agape_space",id),THIS_BLOCK);
    	class_2378.method_10230(class_2378.field_11142,new class_2960("agape_space",id),new BlockItemWithTooltip(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP),"Produces mechanical power using redstone pulses"));
    	class_2378.method_10230(class_2378.field_11137,new class_2960("agape_space",id),THIS_ENTITY);
	
	}
	
	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}
	
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new ThisBlockEntity(THIS_ENTITY,pos,state);
	}
	
	@Nullable
	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type)
	{		
    	// THIS_ENTITY is the expected type here, so the lambda's entity argument is a
    	// ThisBlockEntity when passed to ticker.
    	return method_31618(type,THIS_ENTITY,
    			(tickWorld,tickPos,tickState,tickEntity)->
    			ThisBlockEntity.ticker(tickWorld,tickPos,tickState,tickEntity)); 
	}	
	
	public static class ThisBlockEntity extends MachineBlockEntity
	{
		public ThisBlockEntity(class_2591<?> given_type, class_2338 pos, class_2680 state) 
		{ 
			// Top and bottom ports produce mechanical output and the side port consumes power.
			// Both constructors repeat this setup, so a port change must be made in both.
			super(given_type, pos, state,1); 
			port_top=new Port(CODE_MECH,MODE_PRODUCE,1);
			port_bottom=new Port(CODE_MECH,MODE_PRODUCE,1);
			port_side=new Port(CODE_POWER,MODE_CONSUME,5);
			Max[CODE_MECH]=1; //we can use redstone power
		}

		public ThisBlockEntity(class_2338 pos, class_2680 state) {
			super(THIS_ENTITY,pos, state,1);
			port_top=new Port(CODE_MECH,MODE_PRODUCE,1);
			port_bottom=new Port(CODE_MECH,MODE_PRODUCE,1);
			port_side=new Port(CODE_POWER,MODE_CONSUME,5);		
			Max[CODE_MECH]=1; //we can use redstone power
		}		
		
		@Override
		public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {return null;}

		/**
		 * Gives one mechanical unit to the other machine only when its top port (top true) or
		 * bottom port (top false) carries CODE_MECH and consumes or transfers. It does not touch
		 * this entity's Stored count.
		 */
		void TryToSendMech(MachineBlockEntity machine, boolean top)
		{
			if (top && machine.port_top.code==CODE_MECH && (machine.port_top.mode==MODE_CONSUME || machine.port_top.mode==MODE_TRANSFER))
				machine.give(CODE_MECH,1);
			if (!top && machine.port_bottom.code==CODE_MECH && (machine.port_bottom.mode==MODE_CONSUME || machine.port_bottom.mode==MODE_TRANSFER))
				machine.give(CODE_MECH,1);
		}
		
		/**
		 * Signal strength from the previous tick; it starts at 0.
		 */
		int last_redstone=0;

		@SuppressWarnings("unchecked")
		public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity blockEntity) 
		{
			blockEntity.tick();
		} 	
		
		public void tick()
		{
			// Only the server side counts pulses and changes block state.
			if (field_11863.field_9236)
				return; 

			int redstone=field_11863.method_8482(field_11867);
						
			// The direction of change is ignored. A signal going from 0 to 15 gives 15 and counts,
			// 15 to 5 gives 10 and does not, and 14 to 2 gives 12 and counts.
			int delta=Math.abs(redstone-last_redstone);
			// The signal is recorded even on ticks that return early below, so a jump during the
			// cooldown is lost rather than counted later.
			last_redstone=redstone;
			
			// ENGAGED is set from the counter before it is decremented, so the block shows as
			// engaged for every tick the counter is above zero.
			field_11863.method_8501(field_11867, this.method_11010().method_11657(MachineBlock.ENGAGED,ani_tick>0));	
			if (ani_tick>0)
			{
				ani_tick--;
				// After a pulse sets the counter to 10, the next six ticks decrement it to 9
				// through 4 and return here. The seventh tick brings it to 3 and checks for a
				// pulse again.
				if (ani_tick>3)return;
			}
			// a large jump in redstone strength counts as a pulse
			if (delta>10)
			{
				ani_tick=10;
				// Max[CODE_MECH] is set to 1, so at most one unit of redstone power is held until
				// something drains it.
				if (Stored[CODE_MECH]<Max[CODE_MECH])
					Stored[CODE_MECH]++;
			}
		}
		
	}
}
