/*
 * Defines the motor block, its tooltip item and its block entity, and init registers them under
 * agape_space. The entity holds energy through the EnergyBlock methods. On each server tick it
 * turns 2 energy into 1 mech while its one-unit mech store is empty. Consumers take that mech
 * through FindMechSource, which accepts the motor's top and bottom ports because both are set to
 * PRODUCE.
 */
package agap.main.Machines;

import agap.main.AgapeMod;
import agap.main.BlockItemWithTooltip;
import agap.main.EnergyBlock;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class Motor extends MachineBlock
{
    //ID
	public static String id = "motor";

    //Block
    public static final Motor THIS_BLOCK = 
    new Motor(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(1.0f,1.0f).method_22488());

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    //Entity
    public static class_2591<ThisBlockEntity> THIS_ENTITY = 
		FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);

    protected Motor(class_4970.class_2251 settings) 
    {
        super(settings);
    }

    public static void init()
    {
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), 
        new BlockItemWithTooltip(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP), "Produces mechanical power using energy"));
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
    }

    @Override
	public class_2586 method_10123(class_2338 pos, class_2680 state)
    {
        return new ThisBlockEntity(THIS_ENTITY, pos, state);
    }

    @Nullable
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type)
	{
        return method_31618(type, THIS_ENTITY, 
        (lambdaWorld, lambdaPos, lambdaState, lambdaEntity) -> 
        ThisBlockEntity.ticker(lambdaWorld, lambdaPos, lambdaState, lambdaEntity));
    }

    /** BLOCK ENTITY */
    public static class ThisBlockEntity extends MachineBlockEntity implements EnergyBlock
    {
        /**
         * Energy is kept here, outside Stored. getCapacity reports 20 and getMode reports Consume
         * to whatever code works through EnergyBlock.
         */
        long energy = 0;
        @Override
        public long getEnergy(){return energy;}

        @Override
        public void setEnergy(long e){energy = e;}

        @Override
        public long getCapacity(){return 20;}

        @Override
        public Mode getMode(){return Mode.Consume;}

        /**
         * Both constructors set the same ports: top and bottom produce mech and the side consumes
         * power. Max caps power at 10 and mech at 1, so the motor buffers a single unit of mech.
         */
        public ThisBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state)
        {
            super(type,pos,state,1);
            port_top = new Port(CODE_MECH,MODE_PRODUCE,1);
            port_bottom = new Port(CODE_MECH,MODE_PRODUCE,1);
            port_side = new Port(CODE_POWER,MODE_CONSUME,5);
            Max[CODE_POWER] = 10;
            Max[CODE_MECH] = 1;
        }

        public ThisBlockEntity(class_2338 pos, class_2680 state) 
        {
            super(THIS_ENTITY, pos, state,1);
            port_top = new Port(CODE_MECH,MODE_PRODUCE,1);
            port_bottom = new Port(CODE_MECH,MODE_PRODUCE,1);
            port_side = new Port(CODE_POWER,MODE_CONSUME,5);
            Max[CODE_POWER] = 10;
            Max[CODE_MECH] = 1;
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
         * Gives one mech to m when m's top or bottom port, as chosen, carries mech in CONSUME or
         * TRANSFER mode. give then clamps to m's own cap, so a full target gains nothing.
         */
        void TryToSendMech(MachineBlockEntity m, boolean top)
        {
            if(top)
            {
                if(m.port_top.code == CODE_MECH && (m.port_top.mode == MachineBlockEntity.MODE_CONSUME || m.port_top.mode == MachineBlockEntity.MODE_TRANSFER))
                    m.give(CODE_MECH, 1);
            }
            else
            {
                if(m.port_bottom.code == CODE_MECH && (m.port_bottom.mode == MachineBlockEntity.MODE_CONSUME || m.port_bottom.mode == MachineBlockEntity.MODE_TRANSFER))
                    m.give(CODE_MECH, 1);
            }
        }

        public void tick() 
        {
             if(field_11863.field_9236)
                return;

			// ENGAGED shows whether at least 2 energy is available, not whether mech was made this
			// tick.
			field_11863.method_8501(field_11867, method_11010().method_11657(ENGAGED, getEnergy() >= 2));

            //TODO: this no work if not connected to stuff
            if(getEnergy() >= 2 && Stored[CODE_MECH] < Max[CODE_MECH])
            {
                // For example, with 7 energy and an empty store, one tick leaves 5 energy and 1
                // mech. Later ticks spend nothing until a neighbour takes the unit.
                setEnergy(getEnergy()-2);
                Stored[CODE_MECH]++;
            }
        
        }
    }//Block entity
}//Block
