/*
 * Defines a crushing machine whose entity hands a shared static recipe list to ProcessorTick on
 * every tick, and which opens a screen when used. init registers the block, its item and
 * THIS_ENTITY, and it is the only place that fills recipes, so the list stays empty until init
 * runs. The entity holds four slots. Slot 0 is fed through the top face and slot 2 is exposed at
 * the bottom. Facing lives in the block state, and the ENGAGED property is rewritten from ani_tick
 * only when its value flips.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

import java.util.LinkedList;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class Crusher extends MachineBlock {
    /**
     * All crusher entities share this list. init appends to it, so each extra call to init would
     * append every recipe again.
     */
    static LinkedList<MachineRecipe> recipes = new LinkedList<MachineRecipe>();
    public static String id = "crusher";
    public static final Crusher THIS_BLOCK = new Crusher(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0F, 1.0F));
    public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);
    public static void init(){
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);

        // Every entry passes 1 as its first count and null and 0 as its middle pair. Only the
        // final count varies, from 1 up to 9.
        recipes.add(new MachineRecipe(class_1802.field_20412,1,null,0,class_1802.field_8110,1));
        recipes.add(new MachineRecipe(class_1802.field_8110,1,null,0,class_1802.field_8858,1));
        recipes.add(new MachineRecipe(class_1802.field_8599,1,null,0,class_1802.field_33400,2));
        recipes.add(new MachineRecipe(class_1802.field_27018,1,null,0,class_1802.field_33401,4));
        recipes.add(new MachineRecipe(class_1802.field_8775,1,null,0,class_1802.field_33402,2));
        recipes.add(new MachineRecipe(class_1802.field_8787,1,null,0,class_1802.field_8477,2));
        recipes.add(new MachineRecipe(class_1802.field_8604,1,null,0,class_1802.field_8725,6));
        recipes.add(new MachineRecipe(class_1802.field_8809,1,null,0,class_1802.field_8759,9));
        recipes.add(new MachineRecipe(AgapeMod.ALUMINUM_ORE.method_8389(),1,null,0,AgapeMod.ALUMINUM_RAW,3));
        recipes.add(new MachineRecipe(AgapeMod.SCORCHED_SOIL.method_8389(),1,null,0,class_1802.field_8397,1));
        recipes.add(new MachineRecipe(AgapeMod.MOON_SOIL.method_8389(),1,null,0,class_1802.field_8831,1));
        recipes.add(new MachineRecipe(AgapeMod.RED_SOIL.method_8389(),1,null,0,class_1802.field_8831,1));
        recipes.add(new MachineRecipe(AgapeMod.DARK_SOIL.method_8389(),1,null,0,class_1802.field_8831,1));
    }
    protected Crusher(class_4970.class_2251 settings) {
        super(settings);
        // Uses the same default facing, field_11043, as Conveyor.
        this.method_9590(this.field_10647.method_11664().method_11657(class_2741.field_12481, class_2350.field_11043));
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ThisBlockEntity(THIS_ENTITY, pos, state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        super.method_9515(stateManager);
        stateManager.method_11667(class_2741.field_12481);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return method_31618(type, THIS_ENTITY, (tickWorld, tickPos, tickState, tickEntity) -> ThisBlockEntity.ticker(tickWorld,tickPos,tickState,tickEntity));
    }
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The screen is opened only on the server side. If method_26196 yields null, the player
        // receives a chat warning instead of a screen.
        if(!world.field_9236) {
            class_3908 screenHandlerFactory = state.method_26196(world, pos);
            if(screenHandlerFactory != null) {
                player.method_17355(screenHandlerFactory);
            }
            else player.method_7353(class_2561.method_43470("Warning, screen handler null"), false);
        }
        // field_5812 is returned on both sides, whether or not a screen was opened.
        return class_1269.field_5812;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042());
    }

    public static class ThisBlockEntity extends MachineBlockEntity implements class_1278 {
        public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
            // Both constructors must set the same slot count, port_side and Max[CODE_MECH]; the type
            // builder uses the two-argument one, and method_10123 uses this one.
            super(type, pos, state,4);
            port_side = new Port(CODE_MECH,MODE_CONSUME,1);
            Max[CODE_MECH] = 1;
        }

        public ThisBlockEntity(class_2338 pos, class_2680 state) {
            super(THIS_ENTITY, pos, state, 4);
            port_side = new Port(CODE_MECH,MODE_CONSUME,1);
            Max[CODE_MECH] = 1;
        }

        @Override
        public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
            // The handler is given this entity and its propertyDelegate, so the screen works on
            // the same slots and properties that the entity holds.
            return new Machine1InputScreen.Machine1InputScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
        }

        public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
            be.tick();
        }

        public void tick(){
            // All processing is delegated to ProcessorTick with the shared recipes list.
            ProcessorTick(recipes);
        }

        /**
         * The starting value -1 is neither 0 nor 1, so the first UpdateStates call always writes
         * the block state.
         */
        int current_engaged = -1;
        int _state_engaged = -1;
        protected void UpdateStates(){
            // The machine counts as engaged while ani_tick is positive. The state is written only
            // when this value changes, so a running crusher does not call method_8501 on every
            // tick.
            current_engaged = ani_tick > 0? 1 : 0;
            if(_state_engaged != current_engaged){
                this.field_11863.method_8501(this.field_11867, this.method_11010().method_11657(Crusher.ENGAGED, current_engaged == 1));
                _state_engaged = current_engaged;
            }
        }

        @Override
        public boolean method_5492(int slot, class_1799 stack, class_2350 dir) {
            // Items are accepted only into slot 0 and only through the top face.
            return slot == 0  && dir == class_2350.field_11036;
        }

        @Override
        public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
            // Any slot above 0 may be taken, but only through the bottom face.
            return  slot > 0 && dir == class_2350.field_11033;
        }

        @Override
        public int[] method_5494(class_2350 side) {
            // The top exposes only slot 0 and the bottom only slot 2, so slots 1 and 3 are offered
            // through no face, even though method_5493 would allow taking them. Every other side
            // returns an empty array.
            switch (side){
                case field_11036: return new int[]{0}; //Top
                case field_11033: return new int[]{2}; //Bottom
                // other sides have no slots
            }
            return new int[]{};
        }
    }
}
