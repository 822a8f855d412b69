/*
 * Serves as the shared base for the mod's machine block entities. It holds a fixed-size item list
 * exposed as an inventory, a small array of stored amounts indexed by the CODE_ constants, and
 * three ports (side, top, bottom) that say what each face carries and how. Subclasses set their
 * ports and caps in their constructors, then drive work from a tick. ProcessorTick runs recipes
 * through ProcessRecipe, which spends stored mech and, when none is stored, calls FindMechSource
 * to pull mech from neighbouring machines whose facing port produces it. Stored is read and
 * written through propertyDelegate and is saved with last_update and the items.
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.Items.PackageItem;

import java.util.HashSet;
import java.util.LinkedList;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

public abstract class MachineBlockEntity extends class_2586 implements class_1263, class_3908 {

    protected int InvCount = 4;
    protected class_2371<class_1799> itemset;

    //Stores all sync'd properties
    protected int[] Stored = new int[SOURCE_COUNT];
    /**
     * Per-instance caps used by give, indexed with the same codes as Stored. Each object gets its
     * own array, so a subclass lowering an entry in its constructor changes only that instance.
     */
    int[] Max = new int[] {100, 100, 1, 100, 100, 100, 100, 100};
    /**
     * Sets the length of Stored, the count propertyDelegate reports, and the stored0 to stored3
     * keys used when saving. Being static, it is set before any instance allocates Stored.
     */
    public static int SOURCE_COUNT = 4;

    /**
     * Codes double as indexes into Stored and Max. ProcessRecipe uses the CODE_NONE slot as a
     * progress counter rather than as a resource.
     */
    public static final int CODE_NONE 			= 0;
	public static final int CODE_POWER 			= 1;//Electricity
	public static final int CODE_MECH		    = 2;//rotational mechanical power
	public static final int CODE_HEAT		    = 3;//heat but maybe we dont need this

    public static final int MODE_NONE			= 0;
	public static final int MODE_TRANSFER 	    = 1; //Port takes in from higher, pipes out to lower
	public static final int MODE_PRODUCE		= 2; //Port produces up to storage (if any) and pipes out to lower
	public static final int MODE_CONSUME		= 3; //Port consumes as input and pipes in from higher

    public static final int DO_NOT_CONSUME = -23;

    //Exported ports
    public static class Port
    {
        public Port(){}
        /**
         * A port with the default constructor stays CODE_NONE/MODE_NONE, so every CODE_MECH check
         * in FindMechSource and Motor passes over that face.
         */
        public Port(int Code, int Mode, int Amount){
            code = Code;
            mode = Mode;
            amount = Amount;
        }

        public int code = CODE_NONE;
        public int mode = MODE_NONE;
        public int amount = 0;
    }

    public Port port_side = new Port();
    public Port port_top = new Port();
    public Port port_bottom = new Port();

    /**
     * Reads and writes Stored directly by index and reports Stored.length (4) as its size.
     */
    protected final class_3913 propertyDelegate = new class_3913()
    {
            @Override
            public int method_17390(int index) {
                return Stored[index];
            }

            @Override
            public void method_17391(int index, int value) {
                Stored[index] = value;
            }

            @Override
            public int method_17389() {
                return Stored.length;
            }
    };

    /**
     * Timestamp for subclasses; MinerDrill stores System.currentTimeMillis() here. It is written
     * to the tag, so a delay measured from it carries across save and load.
     */
    public long last_update = 0;
    public MachineBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, int invcount) {
        super(type, pos, state);
        InvCount = invcount;
        itemset = class_2371.method_10213(InvCount, class_1799.field_8037);
    }

    /**
     * Reads what method_11007 writes: each Stored entry, then last_update, then the items. The
     * item list is rebuilt empty first, so slots that the tag does not list end up empty instead
     * of keeping old stacks.
     */
    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        for(int i=0; i<SOURCE_COUNT; i++)
            Stored[i] = tag.method_10550("stored"+i);
        last_update = tag.method_10537("last_update");
        itemset = class_2371.method_10213(InvCount, class_1799.field_8037);
        class_1262.method_5429(tag, itemset);
    }

    /**
     * Writes Stored under stored0 to stored3, then last_update, then the items; the keys must
     * match those method_11014 reads.
     */
    @Override
    public void method_11007(class_2487 tag) {
        super.method_11007(tag);
        for(int i=0; i<SOURCE_COUNT; i++)
            tag.method_10569("stored"+i,Stored[i]);
        tag.method_10544("last_update",last_update);
        class_1262.method_5426(tag, itemset);
    }

    /**Inventory*/
    @Override
    public int method_5439() {
        return itemset.size();
    }

    @Override
	public boolean method_5442() 
    {
		return itemset.stream().allMatch(class_1799::method_7960);
	}

    @Override
    public class_1799 method_5441(int slot){
        return class_1262.method_5428(itemset, slot);
    }

    /**
     * Calls method_5431 only when something was actually removed, so an empty result leaves the
     * entity unmarked.
     */
    @Override
    public class_1799 method_5434(int slot, int amount) 
    {
        class_1799 ret = class_1262.method_5430(itemset, slot, amount);
		if (!ret.method_7960())
			method_5431();
        
		return ret;
	}

    @Override
	public void method_5447(int slot, class_1799 stack) 
    {
		itemset.set(slot, stack);
	}

    @Override
	public boolean method_5443(class_1657 player) 
    {
		return true;
	}

    @Override
    public class_1799 method_5438(int slot)
    {
        return itemset.get(slot);
    }

    @Override
	public void method_5448() 
    {
		itemset.clear();
	}

    /**
     * Adds amount to the store for code, clamped at this instance's Max. For example, with Stored
     * 4 and Max 5, give(code, 3) leaves 5 and the other 2 are dropped.
     */
    public void give(int code, int amount)
    {
        Stored[code] = Math.min(Stored[code] + amount,Max[code]);
    }

    /**
     * Slot 2 is the output slot, so the item list needs at least three slots. The check passes
     * when that slot holds field_8162, or holds item i with room left. For example, with 60 held
     * and a max of 64, a count of 4 passes and a count of 5 fails. A different item in the slot
     * fails.
     */
    protected boolean CanAddOutput(class_1935 i, int count)
    {
        class_1792 it = itemset.get(2).method_7909();
        if(it == class_1802.field_8162)
            return true;
        else if(it == i && (itemset.get(2).method_7947() + count) <= it.method_7882())
            return true;
        return false;
    }
    //Add mech source
    static int TakeMech(MachineBlockEntity taker, MachineBlockEntity giver, int remain)
    {
        // Moves min(giver's mech, remain) from giver to taker and returns what is still needed.
        // For example, remain 3 with a giver holding 2 empties the giver, adds 2 to the taker and
        // returns 1. The taker is not clamped to its Max here.
        if(remain == 0)
            return 0;
        int amt = Math.min(giver.Stored[CODE_MECH], remain);
        if(amt > 0)
        {
            giver.Stored[CODE_MECH] -= amt;
            taker.Stored[CODE_MECH] += amt;
            remain -= amt;
        }
        return remain;
    }

    protected void FindMechSource(int needed)
    {
        // distance counts machines taken off the queue, not blocks, so at most 16 are expanded;
        // the search also ends when the queue empties.
        int distance = 16;//Start with (?) distance
        int remain = needed;
        //Scan in radius until we find mech source
        HashSet<MachineBlockEntity> scanned = new HashSet<MachineBlockEntity>();
        LinkedList<MachineBlockEntity> searchlist = new LinkedList<MachineBlockEntity>();
        searchlist.add(this);
        // Breadth-first: machines come off the front and are appended at the back. Mech is always
        // credited to this machine, not to tm.
        while(searchlist.size() > 0 && distance > 0)
        {
            distance--;
            MachineBlockEntity tm = searchlist.get(0);
            searchlist.remove(0);
            scanned.add(tm);

            //search all directions, adding sources
            for(class_2350 face : class_2350.values())
            {
                // The neighbour's port is chosen by the direction it lies in: field_11036 checks
                // its bottom port, field_11033 its top port, and any other face its side port. A
                // PRODUCE port hands over mech at once; a TRANSFER port queues the neighbour so
                // the search continues through it.
                class_2586 blockEntity = field_11863.method_8321(tm.field_11867.method_10093(face));
                if(blockEntity != null && blockEntity instanceof MachineBlockEntity)
                {
                    MachineBlockEntity me = (MachineBlockEntity)blockEntity;
                    if(!scanned.contains(me))
                    {
                        //if output, take
                        if(face == class_2350.field_11036)
                        {
                            if(me.port_bottom.code == CODE_MECH && me.port_bottom.mode == MODE_PRODUCE)
                                remain = TakeMech(this, me, remain);
                        }//inverse... if input for us, take
                        else if(face == class_2350.field_11033)
                        {
                            if(me.port_top.code == CODE_MECH && me.port_top.mode == MODE_PRODUCE)
                                remain = TakeMech(this, me, remain);
                        }
                        else//side
                        {
                            if(me.port_side.code == CODE_MECH && me.port_side.mode == MODE_PRODUCE)
                                remain = TakeMech(this, me, remain);
                        }

                        // Returns as soon as the need is met, so neighbours visited later are
                        // neither drained nor queued.
                        if(remain < 1)
                            return;

                        if(face == class_2350.field_11036)
                        {
                            if(me.port_bottom.code == CODE_MECH && me.port_bottom.mode == MODE_TRANSFER)
                                searchlist.add(me);
                        }
                        else if(face == class_2350.field_11033)
                        {
                            if(me.port_top.code == CODE_MECH && me.port_top.mode == MODE_TRANSFER)
                                searchlist.add(me);
                        }
                        else//side
                        {
                            if(me.port_side.code == CODE_MECH && me.port_side.mode == MODE_TRANSFER)
                                searchlist.add(me);
                        }
                    }
                }
            }
        }
    }

    protected int timing_tick = 0;
    protected int ani_tick = 0;
    /**
     * The comparison uses timing_tick before the increment, so recipes run on the call where it
     * already reads 11, which is once every 12 calls, and then it resets to 0. Every recipe is
     * tried in list order each cycle. Any recipe that progresses sets ani_tick to 20, which then
     * drops by one per call.
     */
    protected void ProcessorTick(LinkedList<MachineRecipe> recipes)
    {
        //Only do this on server side
        if(!field_11863.field_9236)
        {
            if(timing_tick++ > 10)
            {
                //Process (only as needed)
                for(int i = 0; i < recipes.size(); i++)
                {
                    MachineRecipe r = recipes.get(i);
                    if(ProcessRecipe(r))
                        ani_tick = 20;
                }

                //TODO: need this?
                UpdateStates();

                timing_tick = 0;
            }

            if(ani_tick > 0)
                ani_tick--;
        }
    }

    protected void UpdateStates()
    {
        //This is extended where needed
    }
    /**
     * Each progress step costs one mech unit. Stored[CODE_NONE] counts the steps and the craft finishes on
     * the 10th, so one item takes 10 units and, under ProcessorTick, 120 calls. With no mech
     * stored, one unit is requested and the step waits for the next cycle.
     */
    protected boolean ProcessRecipe(MachineRecipe r)
    {
        //TODO optimize
        if(!r.CheckA(itemset.get(0)) || !r.CheckB(itemset.get(1)))
            return false;

        // With useRegKey, the output item is looked up in the registry from the kOutput string on
        // every call.
        class_1792 iOutput;
        if(r.useRegKey)
            iOutput = class_2378.field_11142.method_10223(new class_2960(r.kOutput));
        else
            iOutput = r.output;

        if(CanAddOutput(iOutput, r.countO))
        {
            if(Stored[CODE_MECH] > 0)
            {
                // This is one counter for the whole entity, not one per recipe, so progress made
                // under one recipe counts toward any other recipe that later passes its checks.
                Stored[CODE_NONE]++;
                if(Stored[CODE_NONE] > 9)
                {
                    // With a package item in slot 1, finishing puts slot 0's items into the
                    // package instead of making output, and slot 1 is not consumed.
                    if(itemset.get(1).method_7909() == AgapeMod.PACKAGE_ITEM)
                    {
                        // Returning here leaves Stored[CODE_NONE] above 9 and spends no mech, so the
                        // package attempt repeats on every later cycle.
                        if(!PackageItem.CanAddToPackage(itemset.get(1)))
                            return false;

                        if(PackageItem.AddToPackage(itemset.get(1), itemset.get(0)))
                            itemset.get(0).method_7934(r.countA);//only change A inventory if added
                    }
                    else
                    {
                        //Add / Update output
                        if(itemset.get(2).method_7909() == iOutput)
                            itemset.get(2).method_7933(r.countO);
                        else
                            itemset.set(2, new class_1799(iOutput, r.countO));
    
                        //Remove inputs
                        itemset.get(0).method_7934(r.countA);
                        if(r.countB > 0)
                            itemset.get(1).method_7934(r.countB);
                    }
                    field_11863.method_8396(null, field_11867, class_3417.field_20678, class_3419.field_15245, 1.0f, 1.0f);
                    Stored[CODE_NONE] = 0;//TODO get progress from save
                }
                else//play quiet sound every cycle
                     field_11863.method_8396(null, field_11867, class_3417.field_21868, class_3419.field_15245, 1.0f, 1.0f);

                Stored[CODE_MECH]--;
                return true;
            }
            else
            FindMechSource(1);
        }
        return false;
	}

    /**
     * Builds the name from the key string that the current state's block returns from method_9539.
     */
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471(method_11010().method_26204().method_9539());
    }
}
