package agap.main;

import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class PoweredLamp extends class_2237
{
    /**
     * Defines engaged property
     * false == disengaged / no input
     * true == engaged, light on
     */
    public static class_2746 ENGAGED = class_2746.method_11825("engaged");

    /**
     * Light level: 12 while engaged, dark otherwise
     */
    static ToIntFunction<class_2680> luminance = (b) -> {
        return b.method_11654(ENGAGED) ? 12 : 0;
    };

    /**
     * ID of lamp
     */
    int variety = 0;

    /**
     * Creates the block entity matching the lamp's colour
     * @param pos position to set in
     * @param state state
     * @return new entity
     */
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Colour is picked from the variety passed to the constructor: 1 gives green, 2 gives
        // blue, and any other value, 0 included, falls back to red.
        if(variety == 1) return new ThisBlockEntity(GREEN_ENTITY, pos, state);
        if(variety == 2) return new ThisBlockEntity(BLUE_ENTITY, pos, state);
        return new ThisBlockEntity(RED_ENTITY, pos, state);
    }

    protected PoweredLamp(class_4970.class_2251 settings, int variety) {
        super(settings);
        // The default state starts disengaged, so a freshly placed lamp is dark until it receives
        // energy.
        method_9590(method_9595().method_11664()
                .method_11657(ENGAGED, false));
        this.variety = variety;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /**
     * Adds property blocks to the stateManager
     * @param stateManager state manager to approach
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        // ENGAGED must be added here before the constructor's default state can set it; a property
        // absent from the state manager cannot be used in a state.
        stateManager.method_11667(ENGAGED);
    }

    public static final PoweredLamp RED_LAMP = new PoweredLamp(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1f,1f).method_9631(luminance), 0);
    /**
     * Each entity type is built after its lamp constant, because the builder takes the block
     * instance and a static field read earlier would still be null.
     */
    public static class_2591<ThisBlockEntity> RED_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, RED_LAMP).build();

    public static final PoweredLamp GREEN_LAMP = new PoweredLamp(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1f,1f).method_9631(luminance), 1);
    public static class_2591<ThisBlockEntity> GREEN_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, GREEN_LAMP).build();

    public static final PoweredLamp BLUE_LAMP = new PoweredLamp(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1f,1f).method_9631(luminance), 2);
    public static class_2591<ThisBlockEntity> BLUE_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, BLUE_LAMP).build();

    /**
     * Wraps a function and its argument into a supplier
     */
    public static<T,R> Supplier<R> bind(Function<T,R> fn, T val) {
        return () -> fn.apply(val);
    }

    /**
     * Registers the lamp blocks, items and block entity types
     */
    public static void init()
    {
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space","red_lamp"), RED_LAMP);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space","red_lamp"),
                new class_1747(RED_LAMP, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", "red_lamp"), RED_ENTITY);

        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space","green_lamp"), GREEN_LAMP);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space","green_lamp"),
                new class_1747(GREEN_LAMP, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", "green_lamp"), GREEN_ENTITY);

        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space","blue_lamp"), BLUE_LAMP);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space","blue_lamp"),
                new class_1747(BLUE_LAMP, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", "blue_lamp"), BLUE_ENTITY);
    }


    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Each lamp hands its ticker to the entity type of its own colour.
        return method_31618(type, variety == 1 ? GREEN_ENTITY : variety == 2 ? BLUE_ENTITY : RED_ENTITY, ThisBlockEntity::ticker);
    }

    /**
     * Block entity of the lamp
     */
    public static class ThisBlockEntity extends class_2586 implements EnergyBlock
    {

        /**
         * The lamp accepts up to 50 per insert and allows no extraction, acting purely as a sink.
         */
        long CAPACITY = 50;
        long MAX_INSERT = 50;
        long MAX_EXTRACT = 0;
        long energy = 0;

        @Override
        public long getEnergy() {
            return energy;
        }

        @Override
        public void setEnergy(long e) {
            energy = e;
            method_5431();
            // Every energy change reruns the state check, so the light follows the stored energy
            // immediately rather than on the next tick.
            UpdateStates();
        }

        @Override
        public void method_11014(class_2487 nbt) {
            super.method_11014(nbt);
            energy = nbt.method_10537("energy");
            // The cached flag follows the saved block state, so a lamp reloaded lit still turns off.
            _state_engaged = method_11010().method_11654(ENGAGED);
        }

        @Override
        public void method_11007(class_2487 nbt) {
            super.method_11007(nbt);
            nbt.method_10544("energy", energy);
        }

        @Override
        public long getCapacity() {
            return CAPACITY;
        }

        @Override
        public Mode getMode() {
            return Mode.Consume;
        }

        /**
         * Preset constructor
         *
         * @param pos   to be placed
         * @param state to place at
         */
        public ThisBlockEntity(class_2338 pos, class_2680 state) {
            // The type follows the lamp in the state, so a reloaded lamp keeps its colour.
            super(state.method_26204() == GREEN_LAMP ? GREEN_ENTITY : state.method_26204() == BLUE_LAMP ? BLUE_ENTITY : RED_ENTITY, pos, state);
        }

        public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
            super(type, pos, state);
        }

        /**
         * Other method for access
         *
         * @param world   to approach
         * @param blockPos to add
         * @param blockState to add
         * @param be entity
         * @param <T> object
         */
        public static <T extends class_2586> void ticker(
                class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be)
        {
            be.tick();
        }

        boolean _state_engaged = false;
        boolean current_engaged = false;

        void UpdateStates()
        {
            // Any positive energy engages the lamp; only exactly zero turns it off.
            current_engaged = getEnergy() > 0;
            // The world block is rewritten only when the engaged flag flips, which avoids a state
            // update on every energy change.
            if(_state_engaged != current_engaged)
            {
                field_11863.method_8501(field_11867,
                        method_11010().method_11657(ENGAGED, current_engaged));
                _state_engaged = current_engaged;
            }
        }

        int skip=0;

        public void tick() {
            // Draining runs on the server side only, so client copies never alter energy
            // themselves.
            if(field_11863.field_9236)
                return;
            // Drain one unit of energy every few ticks
            if(skip++>3) {
                if (getEnergy() > 0)
                    setEnergy(getEnergy() - 1);
                skip = 0;
            }
        }
    }
}
