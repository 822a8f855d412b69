/*
 * Defines a machine block that builds a dome of blocks around itself. On its first tick the block
 * entity lists every offset of the upper half of a spherical shell centred on the block. On later
 * ticks it makes up to four tries per tick, each taking the next offset and placing the block form
 * of the item in slot 0 there if the spot is air. Each placement costs 8 energy and one item.
 * Energy is saved to NBT; the offset list is not, so it is rebuilt after loading.
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.EnergyBlock;

import java.util.LinkedList;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class AutoConstructor extends MachineBlock{
	/**
	 * Only slot 0 is read by tick.
	 */
	public static int InvCount = 4;
	public static String id = "auto_constructor";
	public static final AutoConstructor THIS_BLOCK = new AutoConstructor(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(0.5f, 1.0f).method_22488());
    /**
     * Must stay below THIS_BLOCK, because static fields initialise in textual order.
     */
    public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, AutoConstructor.THIS_BLOCK).build(null);

    protected AutoConstructor(class_4970.class_2251 settings) {
        super(settings);
    }

    public static void init(){
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", AutoConstructor.id), AutoConstructor.THIS_BLOCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", AutoConstructor.id ), new class_1747(AutoConstructor.THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", AutoConstructor.id ), AutoConstructor.THIS_ENTITY);        
    }
    
	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new ThisBlockEntity(THIS_ENTITY,pos,state);
	}
	
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {    	        
        return method_31618(type, THIS_ENTITY, (lvl, blockPos, blockState, entity) -> { ThisBlockEntity.ticker(lvl, blockPos, blockState, entity); });
    }
    
	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand,
			class_3965 hit) {
		if(!world.field_9236){
            class_3908 screenHandlerFactory = state.method_26196(world, pos);
            
            if (screenHandlerFactory != null) {
                player.method_17355(screenHandlerFactory);
            } else{
                player.method_7353(class_2561.method_43470("Warning, screen handler null"), false);            	
            }            
        }
		return class_1269.field_5812;
	}
	
    public static class ThisBlockEntity extends MachineBlockEntity implements EnergyBlock{
		long energy = 0;
		@Override
		public long getEnergy() {return energy;}
		/**
		 * Each change, including the one made when loading NBT and each placement, also calls
		 * UpdateStates.
		 */
		@Override
		public void setEnergy(long i) {
			this.energy= i;
			UpdateStates();
		}		
		@Override
		public long getCapacity() {return 1000;}
		@Override
		public Mode getMode() {return Mode.Consume;}

		public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
			super(type, pos, state,AutoConstructor.InvCount);
		}
		public ThisBlockEntity(class_2338 pos, class_2680 state) {
			super(THIS_ENTITY, pos, state,AutoConstructor.InvCount);
		}
	    /**
	     * Reports a size of 5, but only index 0 (energy cast to int) is non-zero.
	     */
	    private final class_3913 propertyDelegate = new class_3913() {
			@Override
			public int method_17390(int index) {
				switch (index) {
					case 0: return (int)energy; 
					}
				return 0;
			}
			@Override
			public void method_17391(int index, int value) {			
			}
			@Override
			public int method_17389() {
				return 5;
			}	    	
	    };
	    
	    @Override
	    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
	    	return new AutoConstructorScreen.AutoConstructorScreenHandler(syncId, inv, this,propertyDelegate);
	    }
		
		@Override
		public void method_11014(class_2487 tag) {		
			super.method_11014(tag);			
			setEnergy(tag.method_10537("energy"));						
		}
		@Override
		public void method_11007(class_2487 tag) {
			super.method_11007(tag);		
			tag.method_10549("energy", getEnergy());
		}
				
		public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
			be.tick();
		}
		
		/**
		 * The first tick only builds the list, so placing starts on the next tick.
		 */
		public void tick() {
			if(!pregen) {
				pregenerate();
				pregen = true;
			}
			else for(int i=0;i<4;i++) {
				// The strict comparison needs at least 9 energy: at 9 one block is placed and 1
				// remains, which stops further placing.
				if(getEnergy() > 8 && todo.size()>0) {
					class_1799 material = itemset.get(0);
					if(material.method_7909()!=class_1802.field_8162) {				
						// When the item maps to class_2246.field_10124, nothing is placed and the
						// list is left unchanged.
						class_2248 b = class_2248.method_9503(material.method_7909());
						if(b!=class_2246.field_10124) {
							// pop removes the head of the list, so offsets are used in the order
							// pregenerate added them, bottom layer first.
							class_2338 p = todo.pop();
							class_2338 to_p = field_11867.method_10081(p);
							// A spot that is not air is dropped from the list at no cost in energy
							// or items.
							if(field_11863.method_8320(to_p).method_26215()) {
								field_11863.method_8501(to_p, b.method_9564());
								setEnergy(getEnergy()-8);
								material.method_7934(1);
							}
						}
					}
				}
			}
		}
		/**
		 * Works in doubled coordinates to avoid fractions: for size 21, center is 20 and dx = 20 -
		 * 2x, so rr is four times the squared distance from (10,10,10). With 340 and 420, that
		 * distance squared lies between 85 and 105. For example, (0,10,10) gives rr 400 and is
		 * kept, while the centre gives 0 and is rejected.
		 */
		boolean sphere_surface(int x, int y, int z, int size,int rrmin, int rrmax) {
			int center = size-(size&1);
			int dx = center-x-x;
			int dy = center-y-y;
			int dz = center-z-z;
			int rr = dx*dx+dy*dy+dz*dz;
			if(rrmin <= rr && rr<=rrmax) {
				return true;
			}
			return false;
		}
		/**
		 * Not saved in NBT, so the list is rebuilt from the start after a reload; spots already
		 * filled are then skipped by the air check.
		 */
		boolean pregen = false;
		LinkedList<class_2338> todo = new LinkedList<>();
		
		void pregenerate() {			
			todo.clear();
			int SIZE = 21;
			int H=21,W=21;
			// Starting h at H/2 keeps only the upper half, including the machine's own level.
			for(int h=H/2;h<H;h++) {
				for(int x=0;x<W;x++) {
					for(int z=0;z<W;z++) {
						if(sphere_surface(x, h, z, SIZE, 340, 420)) {
							// Shifts by -10 on x and z and by -10 on the height, giving offsets
							// from -10 to 10 horizontally and 0 to 10 upward from the machine.
							todo.add(new class_2338(x,h-H/2,z).method_10069(-W/2,0,-H/2));
						}
					}
				}
			}
		}    	
    }
}
