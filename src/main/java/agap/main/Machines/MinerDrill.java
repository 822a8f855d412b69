/*
 * Defines the miner drill block, its item and its block entity, and init registers all three under
 * agape_space. The entity has one slot and a top port that consumes mech. On each server tick it
 * pulls mech from neighbours up to a cap of 5 and turns it into a spin counter. Once spin passes
 * 100 and ten seconds of wall-clock time have passed since the last dig, it breaks the block
 * directly below and damages class_1309 entities in that space.
 */
package agap.main.Machines;

import agap.main.AgapeMod;

import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class MinerDrill extends MachineBlock 
{
    //ID
	public static String id = "miner_drill";

    //Block
    public static final MinerDrill THIS_BLOCK = 
    new MinerDrill(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(2.0f,1.0f).method_22488());

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    //Entity
    public static class_2591<ThisBlockEntity> THIS_ENTITY = 
		FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);

    protected MinerDrill(class_4970.class_2251 settings) 
    {
        super(settings);
    }

    //Item
    public static class_1747 ITEM;

    /**
     * Registers the block, then a block item for it, then the entity type, all under the same id;
     * ITEM stays null until this runs.
     */
    public static void init()
    {
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        ITEM = new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), ITEM);
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    }

    @Override
	public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        return new ThisBlockEntity(THIS_ENTITY, pos, state);
    }

    /**
     * Passes the type check to method_31618 with a lambda that forwards to ThisBlockEntity.ticker,
     * which calls tick.
     */
    @Nullable
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type)
	{
		return method_31618(type, THIS_ENTITY, 
		(lambdaWorld, lambdaPos, lambdaState, lambdaEntity) -> 
		ThisBlockEntity.ticker(lambdaWorld, lambdaPos, lambdaState, lambdaEntity));
    }

    /** BLOCK ENTITY */
    public static class ThisBlockEntity extends MachineBlockEntity
    {
        /**
         * Both constructors give the same setup: one item slot, a top port consuming mech, and a
         * mech cap of 5 in this instance's Max. THIS_ENTITY's builder uses the two-argument form.
         */
        public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state)
        {
            super(type,pos,state,1);
            port_top = new Port(CODE_MECH,MODE_CONSUME,1);
            Max[CODE_MECH] = 5;
        }

        public ThisBlockEntity(class_2338 pos, class_2680 state) 
        {
            super(THIS_ENTITY, pos, state,1);
            port_top = new Port(CODE_MECH,MODE_CONSUME,1);
            Max[CODE_MECH] = 5;
        }

        @Override
        public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) 
        {
            return null;
        }

        public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be)
        {
            be.tick();
        }

        /**
         * Ticks of spin left. It drops by one each server tick and is refilled from mech, up to
         * 200.
         */
        int spin_left = 0;
        public void tick() {
            if(field_11863.field_9236)
                return;
            
            if(spin_left > 0)
                spin_left--;

			long current = System.currentTimeMillis();

			boolean active = false;

            // Asks only for the room left under the cap; for example, with 2 stored it requests 3.
            if(Stored[CODE_MECH] < Max[CODE_MECH])
                FindMechSource(Max[CODE_MECH]-Stored[CODE_MECH]);

            if(Stored[CODE_MECH] > 0)
            {
                // Each tick that has mech turns the whole store into spin and spends it. For
                // example, a store of 5 adds 25, while spin also loses 1 per tick; the cap of 200
                // bounds the total.
                spin_left += 5 * Stored[CODE_MECH];//TODO make mech triple *
                if(spin_left > 200)
                    spin_left = 200;
                Stored[CODE_MECH] = 0;
                active = true;
            }

			// ENGAGED is set from spin_left on every server tick, so the block shows as running
			// while any spin remains.
			field_11863.method_8501(field_11867, method_11010().method_11657(ENGAGED, spin_left > 0));

            //Tick
            if(spin_left > 100 && current > last_update + 10000)
            {
                // Reached only when spin is above 100 and at least 10000 ms have passed since
                // last_update, and each dig spends all of the spin. With the store refilled to 5
                // every tick, spin goes 25, 49, 73, 97, 121, so the fifth tick crosses 100.
                spin_left = 0;
                //TODO change to stored
                int turns = 1;
                last_update = current;
                if(turns > 0)
                {
                    this.field_11863.method_8406(class_2398.field_11251, this.field_11867.method_10263() + 0.5, this.field_11867.method_10264(), this.field_11867.method_10260() + 0.5, (this.field_11863.field_9229.method_43058() - 0.5D) * 0.5D, 0.0D, (this.field_11863.field_9229.method_43058() - 0.5D) * 0.5D);

                    class_1937 w = this.field_11863;
                    class_2680 under = w.method_8320(field_11867.method_10069(0,-1,0));
                    if(under.method_26204() == AgapeMod.RICH_ROCK 
                     ||under.method_26204() == AgapeMod.RICH_ROCK_2 
                     ||under.method_26204() == AgapeMod.RICH_ROCK_3)
                    {
                        // Rich rock is broken with drops and the same state is placed back, so it
                        // is never used up. Other blocks are broken and not replaced, unless
                        // unbreakable (hardness below 0).
                        w.method_22352(field_11867.method_10069(0,-1,0),true);
                        field_11863.method_8501(field_11867.method_10069(0,-1,0),under);
                    }
                    else if(under.method_26204().method_36555() >= 0)
                        field_11863.method_22352(field_11867.method_10069(0,-1,0),true);
                }

                // active is true only if mech was turned into spin in this same tick, so a dig fed
                // by leftover spin alone damages nothing.
                if(active)
                {
                    // Looks in the one-block box directly below and deals 4 damage with
                    // class_1282.field_5869 to each class_1309 found.
                    List<class_1297> ents = this.field_11863.method_8335(null, new class_238(field_11867.method_10069(0,-1,0)));
                    for(int i=0; i<ents.size(); i++) {
                        if(ents.get(i) instanceof class_1309) {
                            
                            ents.get(i).method_5643(class_1282.field_5869, 4);
                        }
                    }
                }
            }
        }
    }//Block entity
}//Block
