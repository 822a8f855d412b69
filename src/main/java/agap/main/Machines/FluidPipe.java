/*
 * Defines a pipe block whose six boolean properties record which neighbours it links to. Placement
 * computes all six from the surrounding blocks through makeConnections. Each later update from a
 * neighbour recomputes only the flag facing that neighbour, with the same hasConnection test.
 * FluidPump walks these flags through getConnectedBlocks to trace a pipe network, so the stored
 * flags decide where fluid can travel.
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.LifeSupportBlock;

import java.util.LinkedList;

import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class FluidPipe extends class_2248
{
    private static final String id = "fluid_pipe";

    /**
     * Each of the six properties must be both appended in method_9515 and defaulted in the
     * constructor, or the block state would not carry it.
     */
    public static class_2746 UP = class_2746.method_11825("up");
    public static class_2746 DOWN = class_2746.method_11825("down");
    public static class_2746 NORTH = class_2746.method_11825("north");
    public static class_2746 SOUTH = class_2746.method_11825("south");
    public static class_2746 EAST = class_2746.method_11825("east");
    public static class_2746 WEST = class_2746.method_11825("west");

    /**
     * Passed to the settings as both the method_26245 and the method_26236 callbacks, so each of
     * them always answers false for this pipe.
     */
    private static boolean never(class_2680 state, class_1922 world, class_2338 pos)
    {
        return false;
    }
    public static final FluidPipe THIS_BLOCK = new FluidPipe(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(0.5f,1f).method_22488().method_26245(FluidPipe::never).method_26236(FluidPipe::never));
    /**
     * A cube from 5 to 11 on every axis, centred in the block space. It is the only shape used, so
     * connected arms do not change it.
     */
    protected static final class_265 SHAPE = class_2248.method_9541(5,5,5,11,11,11);
    public FluidPipe(class_4970.class_2251 settings) {
        super(settings);
        // The default state has all six flags false. makeConnections starts from this default and
        // overwrites every flag.
        this.method_9590(this.method_9595().method_11664().method_11657(UP,false).method_11657(DOWN,false).method_11657(NORTH,false).method_11657(SOUTH,false).method_11657(EAST,false).method_11657(WEST,false));
    }

    public static void init()
    {
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space",id), FluidPipe.THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space",id), new class_1747(FluidPipe.THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
    }

    /**
     * Returns the same central cube for every state, whatever its connections.
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_2464 method_9604(class_2680 state)
    {
        return class_2464.field_11458;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder)
    {
        builder.method_11667(UP);
        builder.method_11667(DOWN);
        builder.method_11667(NORTH);
        builder.method_11667(SOUTH);
        builder.method_11667(EAST);
        builder.method_11667(WEST);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The placed state is built from the world and the position the placement context reports.
        return makeConnections(ctx.method_8045(),ctx.method_8037());
    }

    /**
     * Each neighbour is tested with the direction pointing from this pipe toward it, which is how
     * hasConnection tells which side an extractor is on.
     */
    private class_2680 makeConnections(class_1937 world, class_2338 pos)
    {
        Boolean up = hasConnection(world,pos.method_10084(),class_2350.field_11036);
        Boolean down = hasConnection(world,pos.method_10074(),class_2350.field_11033);
        Boolean north = hasConnection(world,pos.method_10095(),class_2350.field_11043);
        Boolean south = hasConnection(world,pos.method_10072(),class_2350.field_11035);
        Boolean east = hasConnection(world,pos.method_10078(),class_2350.field_11034);
        Boolean west = hasConnection(world,pos.method_10067(),class_2350.field_11039);

        return this.method_9564().method_11657(UP,up).method_11657(DOWN,down).method_11657(NORTH,north).method_11657(SOUTH,south).method_11657(EAST,east).method_11657(WEST,west);
    }

    /**
     * Returns neighbour positions for the set flags, in the fixed order up, down, north, south,
     * east, west. FluidPump calls it only after checking that the block at pos is THIS_BLOCK, so
     * the properties are present.
     */
    public LinkedList<class_2338> getConnectedBlocks(class_1937 world, class_2338 pos)
    {
        LinkedList<class_2338> ret = new LinkedList<class_2338>();
        if (world.method_8320(pos).method_11654(UP))
        {
            ret.add(pos.method_10093(class_2350.field_11036));
        }

        if (world.method_8320(pos).method_11654(DOWN))
        {
            ret.add(pos.method_10093(class_2350.field_11033));
        }

        if (world.method_8320(pos).method_11654(NORTH))
        {
            ret.add(pos.method_10093(class_2350.field_11043));
        }

        if (world.method_8320(pos).method_11654(SOUTH))
        {
            ret.add(pos.method_10093(class_2350.field_11035));
        }

        if (world.method_8320(pos).method_11654(EAST))
        {
            ret.add(pos.method_10093(class_2350.field_11034));
        }

        if (world.method_8320(pos).method_11654(WEST))
        {
            ret.add(pos.method_10093(class_2350.field_11039));
        }

        return ret;
    }

    /**
     * Links to other pipes, LifeSupportBlock and FluidPump on any side, and to any neighbour whose
     * block entity is a FluidContainer. An extractor links only when dir is field_11033, the
     * direction paired with the DOWN flag, so a pipe joins an extractor only from above it.
     */
    private Boolean hasConnection(class_1936 world, class_2338 pos, class_2350 dir)
    {
        class_2248 block = world.method_8320(pos).method_26204();
        if (block == THIS_BLOCK)
        {
            return true;
        }
        if (block == LifeSupportBlock.THIS_BLOCK)
        {
            return true;
        }
        if (block == FluidPump.THIS_BLOCK)
        {
            return true;
        }
        if (block == FluidExtractor.THIS_BLOCK && dir == class_2350.field_11033)
        {
            return true;
        }

        // Any block whose entity implements FluidContainer connects, whatever its block type.
        if (world.method_8321(pos) instanceof FluidContainer)
        {
            return true;
        }

        return false;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 facing, class_2680 targetstate, class_1936 worldIn, class_2338 thispos, class_2338 targetpos) {
        Boolean value = hasConnection(worldIn,targetpos,facing);
        return state.method_11657(getProperty(facing),value);
    }

    /**
     * Maps a direction to its flag. The default branch covers field_11034, which makeConnections
     * pairs with EAST, and any other value.
     */
    public class_2746 getProperty(class_2350 facing)
    {
        class_2746 property;
        switch (facing) {
            case field_11036 -> {
                property = UP;
            }
            case field_11033 -> {
                property = DOWN;
            }
            case field_11043 -> {
                property = NORTH;
            }
            case field_11035 -> {
                property = SOUTH;
            }
            case field_11039 -> {
                property = WEST;
            }
            default -> {
                property = EAST;
            }
        }

        return property;
    }
}
