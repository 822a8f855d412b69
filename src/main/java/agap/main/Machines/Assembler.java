/*
 * Defines a facing machine block whose block entity builds one item at a time from a blueprint.
 * When placed, the block takes its facing from the placement context, and using it on the server
 * opens a menu with seven slots. Each tick, the block entity reads the blueprint item in slot 6
 * and looks up its formula in TechConfig.blueprints. It then draws items from slots 0-4 and energy
 * until every per-input count reaches zero. After that it puts one output item into slot 5, if
 * that slot is empty, and restarts the counts. Energy and the five remaining counts reach the
 * screen through a six-entry property delegate, and all of this state is saved to and loaded from
 * NBT.
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.EnergyBlock;
import agap.main.Items.BlueprintItem;
import agap.main.TechConfig;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1262;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class Assembler extends MachineBlock{
	/**
	 * Slot layout used by tick: 0-4 hold inputs, 5 receives the output and 6 holds the blueprint.
	 */
	public static int InvCount = 7;
	public static String id = "assembler";
	/**
	 * Static fields initialise in textual order, so THIS_BLOCK must stay above THIS_ENTITY, which
	 * is built from it.
	 */
	public static final Assembler THIS_BLOCK = new Assembler(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0f, 1.0f).method_22488());
    public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, Assembler.THIS_BLOCK).build(null);

    protected Assembler(class_4970.class_2251 settings) {
        super(settings);
        // Sets the default state's value for the property that method_9515 adds to the state
        // definition.
        method_9590(field_10647.method_11664().method_11657(class_2741.field_12481, class_2350.field_11043));
    }

     /**
      * The state builder must carry this property, or setting it in the constructor and at
      * placement would fail.
      */
     @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(class_2741.field_12481);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(class_2741.field_12481, ctx.method_8042());
    }

    /**
     * Registers the block, its block item in the mod's item group, and the block-entity type, all
     * under the same agape_space identifier.
     */
    public static void init(){
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", Assembler.id), Assembler.THIS_BLOCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", Assembler.id ), new class_1747(Assembler.THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", Assembler.id ), Assembler.THIS_ENTITY);        
    }
    
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new ThisBlockEntity(THIS_ENTITY,pos,state);
	}
	
    /**
     * The lambda forwards every tick to ThisBlockEntity.ticker, which calls tick on that entity.
     */
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {    	        
        return method_31618(type, THIS_ENTITY, (lvl, blockPos, blockState, entity) -> { ThisBlockEntity.ticker(lvl, blockPos, blockState, entity); });
    }
    
	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand,
			class_3965 hit) {
		// Only the side where field_9236 is false opens the menu; the other side returns the same
		// result without doing anything.
		if(!world.field_9236){
            class_3908 screenHandlerFactory = state.method_26196(world, pos);
            
            if (screenHandlerFactory != null) {
                player.method_17355(screenHandlerFactory);
            } else{
                // With no factory from the state, the player gets a chat warning instead of a
                // menu.
                player.method_7353(class_2561.method_43470("Warning, screen handler null"), false);            	
            }            
        }
		return class_1269.field_5812;
	}
	
    public static class ThisBlockEntity extends MachineBlockEntity implements EnergyBlock{

		public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
			super(type, pos, state,Assembler.InvCount);
			// This writes the InvCount field inherited from MachineBlockEntity, not the static one
			// above; the value it writes is the same one passed to super.
			InvCount = 7;
		}
		public ThisBlockEntity(class_2338 pos, class_2680 state) {
			super(THIS_ENTITY, pos, state,Assembler.InvCount);
			InvCount = 7;
		}
	    /**
	     * Index 0 is energy cast to int and indexes 1-5 are the five remaining counts; any other
	     * index reads 0 and writes are ignored. The size of 6 matches the class_3919(6) that the
	     * client-side handler builds.
	     */
	    private final class_3913 propertyDelegate = new class_3913() {
			@Override
			public int method_17390(int index) {
				switch (index) {
					case 0: return (int)energy; 
					case 1: return blueprint_remaining[0];
					case 2: return blueprint_remaining[1];
					case 3: return blueprint_remaining[2];
					case 4: return blueprint_remaining[3];		
					case 5: return blueprint_remaining[4];
					}
				return 0;
			}
			@Override
			public void method_17391(int index, int value) {			
			}
			@Override
			public int method_17389() {
				return 6;
			}	    	
	    };
	    
	    @Override
	    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
	    	return new AssemblerScreen.AssemblerScreenHandler(syncId, inv, this,propertyDelegate);
	    }
		int progress=0;
		/**
		 * Compared with the blueprint's output on each tick; a mismatch restarts the counts
		 * instead of consuming anything that tick.
		 */
		String current_blueprint_id = "";
		/**
		 * Amount still owed for each input slot 0-4, counted down as items are taken.
		 */
		int[] blueprint_remaining = {0,0,0,0,0};
		
		/**
		 * Reads the same keys that method_11007 writes, including rem0 to rem4 and the item stacks
		 * in itemset.
		 */
		@Override
		public void method_11014(class_2487 tag) {		
			super.method_11014(tag);			
			energy = tag.method_10537("energy");	
			progress = tag.method_10550("progress");
			current_blueprint_id = tag.method_10558("blueprint");
			for(int i=0;i<5;i++) {
				blueprint_remaining[i] = tag.method_10550("rem"+i);
			}
			class_1262.method_5429(tag,this.itemset);
		}
		@Override
		public void method_11007(class_2487 tag) {
			super.method_11007(tag);		
			tag.method_10544("energy", energy);
			tag.method_10569("progress", progress);
			tag.method_10582("blueprint", current_blueprint_id);
			for(int i=0;i<5;i++) {
				tag.method_10569("rem"+i,blueprint_remaining[i]);
			}
			class_1262.method_5426(tag, this.itemset);
		}
				
		public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
			be.tick();
		}
		
		/**
		 * Example with energy 250: an input slot holds 10 matching items and 4 are still owed, so
		 * take = min(10, 4, 250/100 = 2) = 2. That leaves 2 owed and 50 energy, and later ticks
		 * take nothing until energy is back to at least 100.
		 */
		public void tick() {
			if(!field_11863.field_9236) {
				class_1799 blueprint = itemset.get(6);
				if (blueprint == null || blueprint.method_7960())
					return;
				if(!(blueprint.method_7909() instanceof BlueprintItem)) 
					return;
				String debug = "";
				class_2487 tag = blueprint.method_7911("contents");
				if(!tag.method_10545("output"))return;
				String output = tag.method_10558("output");
				if(output!=null && TechConfig.blueprints.containsKey(output)) {
					TechConfig.BlueprintFormula bp = TechConfig.blueprints.get(output);
					// Switching to a blueprint with a different output resets the counts and skips
					// consumption for this tick.
					if(!current_blueprint_id.equals(bp.output)) {
						current_blueprint_id = bp.output;
						tag.method_10582("output",output);
						// Only the first bp.counts.size() entries are reset here and checked
						// below.
						for(int i=0;i<bp.counts.size();i++) {
							blueprint_remaining[i] = bp.counts.get(i);
						}
					}
					else if(current_blueprint_id.equals(bp.output)) {
						debug +=">";
						// finished is cleared by any input still owed at the start of its check,
						// so the output appears on the tick after the last item is taken.
						boolean finished = true;
						for(int i=0;i<bp.counts.size();i++) {
							debug +=".";
							if(blueprint_remaining[i]>0) {
								finished = false;
								debug +="_";
								if(itemset.get(i).method_7909() == bp.inputs.get(i)) {
									debug +="^";
									int take = Math.min(itemset.get(i).method_7947(), blueprint_remaining[i]);
									// Each item taken costs 100 energy.
									take = Math.min(take,(int)this.energy/100);
									if(take>0) {
										blueprint_remaining[i]-=take;
										itemset.get(i).method_7934(take);
										this.energy-=take*100;
										// Plays a sound whose pitch varies randomly around 0.75.
										field_11863.method_8396(null, this.field_11867, class_3417.field_24062, class_3419.field_15245, 1f, 0.75f+(float)field_11863.field_9229.method_43059()*0.25f);									
									}
								}
							}
						}
						if(finished) {
							// The output item is looked up in the item registry by the formula's
							// output identifier.
							class_1792 outitem = class_2378.field_11142.method_10223(new class_2960(bp.output));
							// With slot 5 occupied, nothing happens; because all counts stay at
							// zero, the check repeats every tick until the slot is emptied.
							if(itemset.get(5).method_7960()) {
								itemset.set(5,new class_1799(outitem, 1));
								for(int n=0;n<bp.counts.size();n++) {
									blueprint_remaining[n] = bp.counts.get(n);
								}
								field_11863.method_8396(null, this.field_11867, class_3417.field_24063, class_3419.field_15245, 1f, 1f);
							}
							
						}
					}
				}
			}
		}

		/**
		 * Capacity is 2000 and the block only consumes energy; nothing here clamps values passed
		 * to setEnergy.
		 */
		long energy = 0;
		@Override
		public long getEnergy() {return energy;}
		@Override
		public void setEnergy(long i) {energy= i;}
		@Override
		public long getCapacity() {return 2000;}
		@Override
		public Mode getMode() {return Mode.Consume;}
    }
}
