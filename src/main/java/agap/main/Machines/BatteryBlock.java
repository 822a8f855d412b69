/*
 * Defines a storage block that holds up to 32000 units of energy, charges an energy item in its
 * slot and sends energy out of one face. init registers the block, its item and its block entity
 * type under one id. Placement records a facing, and the server-side ticker calls tick each tick.
 * tick first calls EnergyBlock.pulse with the neighbouring position on that face, then moves one
 * unit into the slot item. The entity exposes its energy and the item's charge through a two-value
 * property delegate that createMenu hands to the battery screen handler. Energy is saved and
 * loaded under the NBT key "energy".
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.EnergyBlock;
import agap.main.Items.IEnergyItem;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

// Block that stores energy for use by nearby machines
public class BatteryBlock extends MachineBlock {

    /**
     * Predicate that answers false for every state, world and position.
     */
    static public boolean never(class_2680 state, class_1922 world, class_2338 pos) {
        return false;
    }

    public static String id = "battery_block";
    public static final BatteryBlock THIS_BLOCK = new BatteryBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1F, 1F).method_22488());
    /**
     * Built from THIS_BLOCK during class initialisation, so it must stay declared after THIS_BLOCK
     * or it would be built from null.
     */
    public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);
    
    protected BatteryBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    public static void init()
    {
        // Block, item and block entity type share the id agape_space:battery_block, and the item
        // goes into the mod's space item group.
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        // Adds ENGAGED and a direction property; placement fills the direction and powertick reads
        // it to choose the output side.
        stateManager.method_11667(ENGAGED, class_2741.field_12481);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The facing comes from the placement context, so how the block is placed decides which
        // neighbour receives the pulses.
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ThisBlockEntity(THIS_ENTITY, pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // A ticker is only handed back when the requested type is THIS_ENTITY, and it forwards
        // each tick to the entity's tick.
        return method_31618(type, THIS_ENTITY, (tickWorld, tickPos, tickState, tickEntity) -> ThisBlockEntity.ticker(tickWorld, tickPos, tickState, tickEntity));
    }
    
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Only the server opens the menu; the client side skips this and returns the same result.
        if (!world.field_9236) {
            class_3908 screenHandlerFactory = state.method_26196(world, pos);

            if (screenHandlerFactory != null) {
                // With this call the server will request the client to open the appropriate Screenhandler
                player.method_17355(screenHandlerFactory);
            } else {
                // A state with no menu factory sends the player a chat warning instead of opening
                // anything.
                player.method_7353(class_2561.method_43470("Warning, screen handler null"), false);
            }
        }
        return class_1269.field_5812;
    }

    public static class ThisBlockEntity extends MachineBlockEntity implements EnergyBlock  {
        
        protected long MAX_INSERT = 400;
        protected long MAX_EXTRACT = 400;

        @Override
        public long getEnergy() {
            return energy;
        }
        
        @Override
        public void setEnergy(long e) {
            energy = e;
        }

        @Override
        public long getCapacity() {
            // Fixed capacity; the battery screen's meter divides by the same 32000.
            return 32000;
        }

        @Override
        public Mode getMode() {
            return Mode.Storage;
        }

        /**
         * Held as a long but sent to the client as an int through property index 0.
         */
        long energy = 0;
      
        public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
            super(type, pos, state, 1);
        }

        public ThisBlockEntity(class_2338 pos, class_2680 state) {
            super(THIS_ENTITY, pos, state, 1);
        }

        /**
         * Index 0 is the block's energy, index 1 the last charge written to the slot item, and any
         * other index reads 0. Writes are ignored, so the client cannot change these values.
         */
        private final class_3913 propertyDelegate = new class_3913() {
            public int method_17390(int index) {
            if(index == 0)
                return (int)getEnergy() ;
            if(index == 1)
                return item_energy;
            return 0;
            }

            public int method_17389() {
                // Two values, matching the two-value holder the battery screen handler builds by
                // itself.
                return 2;
            }

            public void method_17391(int index, int value) {
            
            }
        };

        @Override
        public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
            // Passes this entity as both inventory and delegate, so the handler shows and syncs
            // the live slot and values.
            return new BatteryBlockScreen.BatteryBlockScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
        }

        public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be)
        {
            be.tick();
        }

        int item_energy = 0;

        public void tick()
        {
            // Runs on the server only; the client gets the energy through the synced properties.
            if (field_11863.field_9236)
                return;

            // The pulse runs before the item is charged, so the item only draws on what remains
            // after it.
            powertick();

            class_1799 item0 = itemset.get(0);
            // Only IEnergyItem stacks are charged; any other stack, including an empty slot,
            // resets the displayed charge to 0.
            if (item0.method_7909() instanceof IEnergyItem)
            {
                IEnergyItem ei = (IEnergyItem)item0.method_7909();
                int max = ei.GetMax();
                int newenergy = ei.GetEnergy(item0);
                // Moves one unit per tick: an item at 99 of max 100 with the block at 5 ends at
                // 100 and the block at 4, and the next tick moves nothing. item_energy changes
                // only on a tick that moves a unit.
                if (this.getEnergy() > 0 && newenergy < max)
                {
                    newenergy += 1;
                    ei.SetEnergy(item0, newenergy);
                    item_energy = newenergy;
                    this.setEnergy(this.getEnergy() - 1);
                }                  
            }
            else
                item_energy = 0;
        }

        @Override
        public void method_11014(class_2487 tag) {
            super.method_11014(tag);
            // Reads after the parent so inherited data loads first; a tag without the key gives an
            // energy of 0.
            this.setEnergy(tag.method_10537("energy"));
        }
    
        @Override
        public void method_11007(class_2487 tag) {
            super.method_11007(tag);
            // Stored as a long under the same key that method_11014 reads back.
            tag.method_10544("energy", this.getEnergy());
        }

        void powertick()
        {
            // A block with no energy skips the pulse.
            if (this.getEnergy() < 1)
                return;

            // The neighbour on the facing side chosen at placement is the one passed to the pulse.
            class_2350 face = method_11010().method_11654(class_2741.field_12481);
            EnergyBlock.pulse(this.method_11016().method_10093(face), this, field_11863);
        }
    }
    
}
