/*
 * Defines a pump machine with a facing property and a ticking block entity. On the server side the
 * entity calls process every 22 ticks. process walks the pipe network behind the pump for fluid
 * sources and the network in front for containers that can accept fluid. It then picks one source
 * and one target at random and moves a single batch of fluid between them. Block registration,
 * item registration and entity-type registration all happen in init under one identifier.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

import java.util.HashSet;
import java.util.LinkedList;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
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

public class FluidPump extends MachineBlock
{
    /**
     * Always returns false; it is passed to the settings as the method_26236 callback.
     */
    public static boolean never(class_2680 state, class_1922 world, class_2338 pos)
    {
        return false;
    }
    public static String id = "fluid_pump";
    public static final FluidPump THIS_BLOCK = new FluidPump(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1f,1f).method_26236(FluidPump::never));
    protected FluidPump(class_4970.class_2251 settings)
    {
        super(settings);
    }
    /**
     * The entity type is tied to THIS_BLOCK and built with the two-argument constructor. It must
     * be registered in init before any pump entity can exist in the world.
     */
    public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);
    public static void init()
    {
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), new class_1747(THIS_BLOCK,new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager)
    {
        // ENGAGED is inherited from MachineBlock. The class_2741.field_12481 property is the
        // facing that process reads to decide which side is behind and which is in front.
        stateManager.method_11667(ENGAGED);
        stateManager.method_11667(class_2741.field_12481);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Facing is taken from the placement context's method_8042, so where the pump points
        // depends on how it was placed.
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        return new ThisBlockEntity(THIS_ENTITY,pos,state);
    }


    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type)
    {
        // method_31618 supplies the ticker only when the requested type is THIS_ENTITY; the lambda
        // then forwards to the entity's tick.
        return method_31618(type, THIS_ENTITY, (world1, pos, state1, be) -> ThisBlockEntity.ticker(world1, pos, state1, be));
    }

    public static class ThisBlockEntity extends MachineBlockEntity
    {
        /**
         * Kept as a double and persisted under the "stored" key by method_11007 and method_11014.
         */
        double stored = 0;
        public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state)
        {
            // Each of the three ports is set to CODE_POWER in MODE_CONSUME with the value 5.
            // Max[CODE_POWER] = 10 is set only in this constructor.
            super(type, pos, state, 1);//in-back
            Max[CODE_POWER] = 10;
            port_side = new Port(CODE_POWER, MODE_CONSUME, 5);
            port_top = new Port(CODE_POWER, MODE_CONSUME, 5);
            port_bottom = new Port(CODE_POWER, MODE_CONSUME, 5);
        }


        /**
         * The THIS_ENTITY factory uses this constructor. method_10123 uses the three-argument one.
         */
        public ThisBlockEntity(class_2338 pos, class_2680 state)
        {
            super(THIS_ENTITY,pos,state,1);//in-back
            port_side = new Port(CODE_POWER, MODE_CONSUME, 5);
            port_top = new Port(CODE_POWER, MODE_CONSUME, 5);
            port_bottom = new Port(CODE_POWER, MODE_CONSUME, 5);
        }


        public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be)
        {
           be.tick();
        }

        int tick_delay = 0;
        private void tick()
        {
            // Returns at once while the world's field_9236 flag is set, so process runs only where
            // that flag is false.
            if (field_11863.field_9236)
            {
                return;
            }

            // Because of the post-increment, the counter passes 0 to 20 without acting and reaches
            // 21 on the 22nd call. process then runs and the counter is reset, giving one run
            // every 22 ticks.
            if (tick_delay++ > 20)
            {
                process();
                tick_delay = 0;
            }
        }

        // Moves fluid from a random source behind the pump to a random container in front of it
        void process()
        {
            int steps_left;
            //read facing
            //find blocks!

            LinkedList<class_2338> found_sources = new LinkedList<class_2338>();
            // One set serves both searches and is seeded with the pump's own position. Neither
            // walk passes back through the pump, and the destination walk skips positions the
            // source walk already popped.
            HashSet<class_2338> processed = new HashSet<class_2338>();
            processed.add(field_11867);
            class_2350 dir = this.method_11010().method_11654(class_2741.field_12481);
            {
                // Each search may pop at most 16 positions, which caps how far along the pipes a
                // source or target can be found.
                steps_left = 16;
                LinkedList<class_2338> source_search = new LinkedList<class_2338>();
                // The source walk starts at the neighbour opposite the facing, the side behind the
                // pump.
                source_search.add(field_11867.method_10093(dir.method_10153()));
                while (source_search.size() > 0 && steps_left > 0)
                {
                    steps_left--;
                    class_2338 bp = source_search.pop();
                    // Positions are marked when popped rather than when queued, so one position
                    // can be queued twice and use up two steps.
                    processed.add(bp);
                    class_2680 bs = field_11863.method_8320(bp);
                    class_2248 bb = bs.method_26204();
                    // Pipes are expanded through their connection flags. Extractors and
                    // FluidContainer entities are recorded as sources and not expanded, so a walk
                    // ends at them. Anything else is dropped.
                    if (bb == FluidPipe.THIS_BLOCK)
                    {
                        LinkedList<class_2338> links = FluidPipe.THIS_BLOCK.getConnectedBlocks(field_11863, bp);
                        for (int i = 0; i < links.size(); i++) {
                            class_2338 lp = links.get(i);
                            if (processed.contains(lp) == false) {
                                source_search.add(lp);
                            }
                        }
                    }
                    else
                    {
                        if (bb == FluidExtractor.THIS_BLOCK)
                        {
                            found_sources.add(bp);
                        }
                        else
                        {
                            if (field_11863.method_8321(bp) != null)
                            {
                                class_2586 be = field_11863.method_8321(bp);
                                if (be instanceof FluidContainer)
                                {
                                    found_sources.add(bp);
                                }
                            }
                        }

                    }
                }
            }

            // The destination walk runs only when at least one source was found.
            if (found_sources.size() > 0)
            {
                LinkedList<class_2338> found_targets = new LinkedList<class_2338>();
                {
                    LinkedList<class_2338> dest_search = new LinkedList<class_2338>();
                    // The destination walk starts at the neighbour the pump faces.
                    dest_search.add(field_11867.method_10093(dir));

                    steps_left = 16;
                    while (dest_search.size() > 0 && steps_left > 0) {
                        steps_left--;
                        class_2338 bp = dest_search.pop();
                        processed.add(bp);
                        class_2680 bs = field_11863.method_8320(bp);
                        class_2248 bb = bs.method_26204();
                        if (bb == FluidPipe.THIS_BLOCK) {
                            LinkedList<class_2338> links = FluidPipe.THIS_BLOCK.getConnectedBlocks(field_11863, bp);
                            for (int i = 0; i < links.size(); i++) {
                                class_2338 lp = links.get(i);
                                if (processed.contains(lp) == false) {
                                    dest_search.add(lp);
                                }
                            }
                        }
                        else
                        {
                            if (field_11863.method_8321(bp) != null) {
                                class_2586 be = field_11863.method_8321(bp);
                                if (be instanceof FluidContainer)
                                {
                                    // Only containers whose CanInsertAny is true are kept as
                                    // candidate targets.
                                    if (((FluidContainer) be).CanInsertAny())
                                    {
                                        found_targets.add(bp);
                                    }
                                }
                            }
                        }
                    }
                }

                if (found_targets.size() > 0)
                {
                    // method_43048 on the world's random picks an index below the list size. Each
                    // source and each target is therefore equally likely, including a position
                    // found twice.
                    int chosenSource = field_11863.field_9229.method_43048(found_sources.size());
                    class_2338 bpChosen = found_sources.get(chosenSource);
                    class_2680 bsChosen = field_11863.method_8320(bpChosen);
                    class_2248 bbChosenSource = bsChosen.method_26204();

                    int chosenTarget = field_11863.field_9229.method_43048(found_targets.size());
                    class_2338 bpChosenTarget = found_targets.get(chosenTarget);
                    FluidContainer fc = null;
                    FluidContainer.FluidStack sourceStack;
                    if (bbChosenSource == FluidExtractor.THIS_BLOCK)
                    {
                        // For an extractor the whole measured pool size is offered. fc stays null,
                        // so the extractor's pool is not reduced after the insert.
                        sourceStack = FluidExtractor.GetExtraction(field_11863,bpChosen);
                    }
                    else
                    {
                        class_2586 be = field_11863.method_8321(bpChosen);
                        // The block entity is fetched again because only its position was stored.
                        // If it is no longer a FluidContainer the tick ends without moving
                        // anything.
                        if ((be instanceof FluidContainer) == false)
                        {
                            return;
                        }
                        fc = (FluidContainer)be;
                        class_2371<FluidContainer.FluidStack> fstacklist = fc.GetExtractableFluids();
                        // One fluid is chosen at random from the container's extractable list, so
                        // a multi-fluid container sends a different fluid on different ticks.
                        int cf = field_11863.field_9229.method_43048(fstacklist.size());
                        sourceStack = fstacklist.get(cf);
                    }

                    // Nothing moves unless the chosen stack has a positive id and a positive
                    // amount.
                    if (sourceStack.id > 0 && sourceStack.mb > 0)
                    {
                        class_2586 beT = field_11863.method_8321(bpChosenTarget);
                        if (beT instanceof FluidContainer)
                        {
                            FluidContainer fcT = (FluidContainer) beT;
                            // The search only checked CanInsertAny, so acceptance of this
                            // particular fluid id is checked here.
                            if (fcT.CanInsert(sourceStack.id))
                            {
                                // The amount Insert returns is what gets extracted, not the amount
                                // offered. If a source offers 100 mb and Insert returns 30,
                                // Extract removes 30.
                                int mb = fcT.Insert(sourceStack.id, sourceStack.mb);
                                if (null != fc) {
                                    fc.Extract(sourceStack.id, mb);
                                }
                            }
                        }
                    }
                }

            }

        }

        @Nullable
        @Override
        public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
            // Returns null, so the pump supplies no menu of its own.
            return null;
        }


        @Override
        public void method_11007(class_2487 tag)
        {
            // The superclass data is written first, then stored is added as a double under
            // "stored".
            super.method_11007(tag);
            tag.method_10549("stored",stored);
        }

        @Override
        public void method_11014(class_2487 tag)
        {
            super.method_11014(tag);
            // Read back with method_10574, the counterpart of the method_10549 double write above,
            // after the superclass has loaded its own data.
            stored = tag.method_10574("stored");
        }
    }
}
