/*
 * Counts lit solar panels connected above this block and turns them into stored energy that is
 * pushed to neighbouring energy blocks. The block's ticker forwards world ticks to the entity. On
 * the server, every sixth tick the entity searches outward through panels starting from the block
 * above and counts those at light level 15, stopping at 25. It then adds that count times
 * TechConfig.solar_gen_power_per_cycle, capped at CAPACITY. Next it pulses each adjacent
 * EnergyBlock except the one above. Right-clicking reports the count from the last scan. Energy is
 * saved and loaded under the key "stored".
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.BlockItemWithTooltip;
import agap.main.EnergyBlock;
import agap.main.TechConfig;

import java.util.HashSet;
import java.util.LinkedList;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class SolarController  extends class_2237 
{
	private static final String id = "solarcon";
	
	public static final SolarController THIS_BLOCK=new SolarController  (class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(0.5F,0.5F));
	public static class_2591<ThisBlockEntity> THIS_ENTITY=FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new,THIS_BLOCK).build(null);
	
	public static void init()
	{
		class_2378.method_10230(class_2378.field_11146,new class_2960("agape_space",id),THIS_BLOCK);
    	class_2378.method_10230(class_2378.field_11142,new class_2960("agape_space",id),new BlockItemWithTooltip(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP),"Generates power using attached panels"));
    	// The block, item and entity type share the id agape_space:solarcon.
    	class_2378.method_10230(class_2378.field_11137,new class_2960("agape_space",id),THIS_ENTITY);
	}

	protected SolarController (class_4970.class_2251 settings) 
	{
		super(settings);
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
    	return method_31618(type,THIS_ENTITY,
    			(tickWorld,tickPos,tickState,tickEntity)->
    			ThisBlockEntity.ticker(tickWorld,tickPos,tickState,tickEntity)); 
	}
	
	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit)
	{		   
		// The cast assumes the entity at pos is this block's entity type.
		ThisBlockEntity be=(ThisBlockEntity)world.method_8321(pos);
		 
		// Shows activePanels from the most recent scan, which is 0 until the first scan has run.
		player.method_7353(class_2561.method_43470("Active panels: "+be.activePanels), true);
		
		return class_1269.field_5812;
	}
	
	public static class ThisBlockEntity extends class_2586 implements EnergyBlock
	{		
		long CAPACITY=1000;
		long MAX_INSERT=0;
		long MAX_EXTRACT=400;
		long energy=0;
		
		@Override public long getEnergy(){return energy;}
		@Override public void setEnergy(long value){energy=value;}
		@Override public long getCapacity(){return CAPACITY; };
		@Override public Mode getMode(){return Mode.Produce;};
		
		public ThisBlockEntity(class_2338 pos, class_2680 state) 
		{
			super(THIS_ENTITY,pos, state);
		}
		
		public ThisBlockEntity(class_2591<?> givenType, class_2338 pos, class_2680 state) 
		{
			super(givenType, pos, state);
		}		
		

		@SuppressWarnings("unchecked")
		public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity blockEntity) 
		{
			blockEntity.tick();
		} 
		
		@Override
		public void method_11014(class_2487 tag)
		{
			super.method_11014(tag);
			// Restores the value written by method_11007 under the same key.
			energy=(long)tag.method_10574("stored");
		}
		
		@Override
		public void method_11007(class_2487 tag)
		{
			super.method_11007(tag);
			tag.method_10549("stored", energy);
		}
		
		@Override
		public void method_5431()
		{
			super.method_5431();
		}		
		
		/**
		 * Holds six x,y,z offset triples: +x, -x, +z, -z, -y and +y. The search reads only the
		 * first four, so it spreads across one horizontal layer.
		 */
		public static int[] NTABLE= {1,0,0,
				 	 -1,0,0,
				 	 0,0,1,
				 	 0,0,-1,
				 	 0,-1,0,
				 	 0,1,0};
		
		public int activePanels=0;
		
		/**
		 * Tick counter that gates the scan.
		 */
		int counter=0;
		
		public void tick()
		{
			
			if (field_11863.method_8608())
				return; 
			//expensive to constantly tick
			if (counter++ >4)
			{
				int avail=0;

				// If the block above is not a SolarPanel, no search runs and avail stays 0.
				// Distribution to neighbours below still happens.
				class_2338 pStart=method_11016().method_10069(0,1,0); //start above
				//flood fill/BFS for solar panels till we hit maxfind or no more found
				if (field_11863.method_8320(pStart).method_26204() instanceof SolarPanel)
				{
					LinkedList<class_2338> current=new LinkedList<class_2338>();
					HashSet<class_2338> excluded=new HashSet<class_2338>();
					
					current.add(pStart);
					// maxtry caps how many positions are taken from the queue. maxfind caps
					// counted panels, so one scan adds at most 25 times the per-cycle amount.
					int maxtry=199;
					int maxfind=25;
					
					for (int breaker=0; current.size()>0 && breaker<maxtry && avail<maxfind; breaker++)
					{
						class_2338 next=current.getFirst();
						current.removeFirst();
						int light=field_11863.method_22339(next);
						// Only positions at light 15 or more raise avail, but shaded panels still
						// extend the search to their neighbours. Reaching 25 breaks out before the
						// position is marked as visited.
						if (light>=15 && ++avail>=maxfind) break;
						excluded.add(next);
						
						for (int i=0; i<4; i++)
						{
							class_2338 neighbor=next.method_10069(NTABLE[i*3+0],NTABLE[i*3+1],NTABLE[i*3+2]);
							// A position is queued only if it is neither visited nor already
							// waiting, so no panel is counted twice.
							if (!excluded.contains(neighbor) && !current.contains(neighbor))
						
							{
								if (field_11863.method_8320(neighbor).method_26204() instanceof SolarPanel)
								{
									current.add(neighbor);
								}
							}
						}
						
					}
				}
				// Each scan overwrites the previous count, and no panels found yields 0.
				activePanels=avail;
				if (avail>0) 
					this.setEnergy(Math.min(this.getCapacity(),this.getEnergy()+avail*TechConfig.solar_gen_power_per_cycle));
				
				for (class_2350 face : EnergyBlock.GetRandomDirections())
				{
					// The face above is skipped because that is where the panels start.
					if (face==class_2350.field_11036) continue;
					
					class_2586 be=field_11863.method_8321(field_11867.method_10093(face));
					if (be!=null && be instanceof EnergyBlock)
						EnergyBlock.pulse(field_11867.method_10093(face),this,field_11863);
				}
				
				// Reset only after a scan, which restarts the six-tick wait.
				counter=0;
			}			
		}
		
	}
	
}
