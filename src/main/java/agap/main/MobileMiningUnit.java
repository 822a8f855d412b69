/*
 * A rideable, liquid-fuelled mining vehicle entity. It crawls toward where the rider looks and, on
 * each fuelled update with a rider, breaks a 3 by 3 face of blocks in front of it. init registers
 * the spawn item, a server receiver that turns rider key packets into the pressing* flags, and
 * default attributes. The tick update burns fuel, reads and then clears the jump and forward
 * flags, moves the unit, and digs. Fuel is kept as whole units plus a tick counter, copied into
 * TD_FUEL_REMAINING on the server, saved under "fuel" and "fuel_ticks", and refilled 100 at a time
 * from a fuel can.
 */
package agap.main;

import agap.main.models.mmu;

import java.util.LinkedList;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4048;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class MobileMiningUnit extends class_1308 implements LiquidFueledVehicle {

    /**
     * Fuel-can refills are refused if they would push FuelRemaining past this cap, so the tank
     * holds five cans of 100.
     */
    protected int LIQUID_FUEL_MAX = 500;
    /**
     * Whole fuel units left. FuelTicks counts the ticks still paid for by the unit already drawn.
     */
    int FuelRemaining = 0;
    int FuelTicks = 0;

    /**
     * Built and registered when the class loads, under agape_space:mmu with a 1 by 1 box. init and
     * the spawn item refer to this instance.
     */
    public static final class_1299<MobileMiningUnit> MMU = class_2378.method_10230(class_2378.field_11145,
            new class_2960("agape_space", "mmu"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, MobileMiningUnit::new)
                    .dimensions(class_4048.method_18385(1f, 1f)).build());

    /**
     * Written only by the input packet handler and read by the tick update. Of the five flags,
     * only forward and jump affect the unit.
     */
    private boolean pressingLeft;
    private boolean pressingRight;
    public boolean pressingForward;
    private boolean pressingBack;
    private boolean pressingJump;

    protected MobileMiningUnit(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
        // The fuel entry has to be registered here, before the tick update can write FuelRemaining
        // into it.
        this.field_6011.method_12784(TD_FUEL_REMAINING, 0);
    }

    /**
     * Must run once during mod setup. It registers the spawn item agape_space:mmu_box bound to
     * MMU, the receiver for rider key packets, and the default attributes.
     */
    public static void init(){
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "mmu_box"),
                new class_1826(MMU, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP).method_7889(1)));

        ServerPlayNetworking.registerGlobalReceiver(new class_2960("agape_space", "mmu_input_packet"),(server, player, handler, buf, responseSender)->{
            // Both ints are read on the network thread. server.execute then applies them on the
            // server thread that runs the tick.
            int id = buf.readInt();
            int keys = buf.readInt();
            server.execute(() -> {
            // Only id 1 is handled. Other ids, and players not riding a MobileMiningUnit, change
            // nothing.
            switch (id){
                case 1:
                    // keys is a bitmask: jump, forward, back, left, right
                    class_1297 vehicle = player.method_5854();
                    if (player.method_5765() && vehicle instanceof MobileMiningUnit){
                        MobileMiningUnit unit = (MobileMiningUnit)vehicle;
                        // Worked example: keys 2 (binary 00010) sets only forward, and keys 17
                        // (10001) sets jump and right. Negative values leave every flag false,
                        // because their remainders are 0 or -1.
                        unit.pressingJump = (keys%2)==1;
                        unit.pressingForward = ((keys>>1)%2)==1;
                        unit.pressingBack = ((keys>>2)%2)==1;
                        unit.pressingLeft = ((keys>>3)%2)==1;
                        unit.pressingRight = ((keys>>4)%2)==1;
                    }
                    break;
            }
            });
        });

        FabricDefaultAttributeRegistry.register(MMU,  MobileMiningUnit.method_26828());
    }

    public static final class_2940<Integer> TD_FUEL_REMAINING =
            class_2945.method_12791(MobileMiningUnit.class, class_2943.field_13327);

    /**
     * Jump budget away from the ground: each jump tick spends one. A block found below refills it
     * to 10, so the unit can climb for at most about 10 ticks after leaving the ground.
     */
    int boost_ticks = 100;
    int soundtick = 0;

    @Override
    public void method_5773() {
        // The branch reads the first entry of method_5685(), so it relies on this check for that
        // list to be non-empty.
        if(this.method_5782()) {
            if(!this.field_6002.field_9236) {
                this.field_6011.method_12778(TD_FUEL_REMAINING, this.FuelRemaining);
            }
            // One unit pays for TechConfig.miningunit_fuel_per_liquid ticks. With a value of 10, a
            // full tank of 500 lasts 5000 ticks. With 0 or less, a unit is drawn each tick, but
            // the check below still stops the unit.
            if(FuelTicks > 0){
                FuelTicks --;
            }
            if(FuelTicks < 1 && FuelRemaining > 0){
                FuelRemaining --;
                FuelTicks = TechConfig.miningunit_fuel_per_liquid;
            }
            // With no fuel left the unit neither moves nor digs, falls, and gets only the base tick.
            if(FuelTicks < 1){
                this.method_5875(false);
                super.method_5773();
                return;
            }

            class_1297 pass = this.method_5685().get(0);
            pass.field_6017 = 0;  // no fall damage while riding
            this.field_6017 = 0;
            class_243 rot = pass.method_5720();  // Where the player is looking

            // The unit takes the rider's yaw, which also decides its facing for the dig below.
            this.method_5710(pass.method_36454()-0, this.method_36455());

            double hFactor = 0;

            // Forward gives a factor of 0.75. Without it no horizontal thrust is added this tick.
            if(this.pressingForward) {
                hFactor = 0.75;
            }

            class_243 v = this.method_18798();

            int lift = 0;

            if(this.pressingJump) {
                lift = 1;
            }

            if(lift > 0) {
                if(boost_ticks < 1) {
                    lift = 0;
                }else {
                    boost_ticks --;
                }
            }

            // grounded while there is a block up to two below
            for (int y = 1; y < 3 && lift < 1; ++y) {
                for (int x = -1; x < 2 && lift < 1; ++x) {
                    for (int z = -1; z < 2 && lift < 1; ++z) {
                        // Checks up to 18 blocks, the 3 by 3 area one and two below. It stops at
                        // the first non-air block, which counts as ground and resets the boost
                        // budget to 10.
                        class_2680 bunder = this.field_6002.method_8320(this.method_24515().method_10069(x, -y, z));
                        if(bunder.method_26215() == false) {
                            lift = 1;
                            boost_ticks = 10;
                        }
                    }
                }
            }

            // Airborne without lift, the unit sinks by 0.02 per tick down to a held -0.5. With
            // lift, it rises only while jump is held, by 0.005 per tick. On the ground without
            // jump, vertical motion is left to the base update.
            switch (lift){
                case 0:
                    if(v.field_1351 > -0.5) {
                        this.method_5762(0, -0.02, 0);
                    }else{
                        this.method_18800(v.field_1352, -0.5, v.field_1350);
                    }
                    break;
                case 1:
                    if(this.pressingJump) {
                        // method_5875 is set true only here, and it stays true until the fuel-out
                        // or riderless branch sets it false.
                        this.method_5875(true);
                        this.method_5762(0, 0.005, 0);
                    }
                    break;
            }

            // Thrust per tick is the look's horizontal part × 0.03 × 0.75 = 0.0225. Looking level
            // along +x, that adds 0.0225 to x speed.
            double mag = 0.03;

            this.method_24830(false);

            this.method_5762(rot.field_1352 * mag * hFactor, 0, rot.field_1350 * mag * hFactor);

            // Jump and forward are cleared once used, so each lasts one update unless a new packet
            // sets it again.
            if(pressingJump) {
                pressingJump = false;
            }

            if(pressingForward) {
                pressingForward = false;
            }

            // The sound plays every sixth tick. hFactor is at most 0.75, so accf stays 1 and the
            // pitch is always 0.75 to 1.0.
            if(soundtick++ > 4) {
                soundtick =0;
                float rd = (float)this.field_6002.field_9229.nextDouble()*0.25f;
                float accf = 1f;
                if(hFactor > 1.5) {
                    accf = 1.5f;
                }
                this.method_5783(AgapeMod.SOUND_EVENT_VOOM, 1.0f, 0.75f*accf+rd);
            }


            //DIG
                class_2338 cp = this.method_24515();
                // Positions to dig this tick: for each of the four horizontal facings, 3 across by
                // 3 up, starting at the unit's own block level, one block ahead. Any other facing
                // adds none.
                LinkedList<class_2338> breakables = new LinkedList<class_2338>();

            switch(this.method_5755()) {
                // Worked example: at (10, 64, 10) facing SOUTH, the slab is x 9 to 11, y 64 to 66,
                // z 11, which makes nine positions.
                case field_11035: //SOUTH
                    for (int i = -1; i < 2; ++i) {
                        for (int j = 0; j < 3; ++j) {
                            breakables.add(cp.method_10069(i, j, 1));
                        }
                    }
                    break;
                case field_11034: //EAST
                    for (int i = -1; i < 2; ++i) {
                        for (int j = 0; j < 3; ++j) {
                            breakables.add(cp.method_10069(1, j, i));
                        }
                    }
                    break;
                case field_11043: //NORTH
                    for (int i = -1; i < 2; ++i) {
                        for (int j = 0; j < 3; ++j) {
                            breakables.add(cp.method_10069(i, j, -1));
                        }
                    }
                    break;
                case field_11039: //WEST
                    for (int i = -1; i < 2; ++i) {
                        for (int j = 0; j < 3; ++j) {
                            breakables.add(cp.method_10069(-1, j, i));
                        }
                    }
                    break;
            }

            // Each position is read again and broken only if it passes the filter. Breaking passes
            // true and the rider to method_8651.
            for (int b = 0; b < breakables.size(); ++b) {
                class_2680 breakState = this.field_6002.method_8320(breakables.get(b));
                // Air, the field_9987 block, unbreakable blocks (hardness -1) and any block with
                // hardness 4 or more are skipped.
                if(!breakState.method_26215() && breakState.method_26204() != class_2246.field_9987 && breakState.method_26204().method_36555() >= 0 && breakState.method_26204().method_36555() < 4) {
                    this.field_6002.method_8651(breakables.get(b), true, pass);
                }
            }




        } else {
            // Riderless: method_5875 is reset to false before the base update at the end.
            this.method_5875(false);
        }
        super.method_5773();
    }

    public boolean method_5956() {
        return true;
    }

    public boolean method_5947() {
        return true;
    }

    @Override
    public int method_5850() {
        return 1000;
    }

    /**
     * A fuel can adds 100 units only if the total stays within LIQUID_FUEL_MAX. It then swaps the
     * hand's stack for one class_1802.field_8550 item and plays a sound. A refill that would
     * overflow falls through to the code below.
     */
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        if(player.method_5998(hand).method_7909() == AgapeMod.FUEL_CAN){
            if(FuelRemaining + 100 <= LIQUID_FUEL_MAX) {
                FuelRemaining += 100;
                player.method_6122(hand, new class_1799(class_1802.field_8550, 1));
                field_6002.method_8396(null, this.method_24515(), class_3417.field_14834, class_3419.field_15245, 1f, 1f);
                return class_1269.field_5812;
            }
        }
        // When method_5715() is true nothing happens, but field_5812 is still returned. Otherwise
        // the player mounts.
        if(player.method_5715()){

        } else {
            player.method_5804(this);
        }
        return class_1269.field_5812;
    }

    /**
     * Reads the values written by method_5647. A missing key reads as 0.
     */
    @Override
    public void method_5651(class_2487 tag) {
        super.method_5651(tag);
        this.FuelRemaining = tag.method_10550("fuel");
        this.FuelTicks = tag.method_10550("fuel_ticks");
    }

    @Override
    public class_2487 method_5647(class_2487 tag) {
        super.method_5647(tag);
        tag.method_10569("fuel", this.FuelRemaining);
        tag.method_10569("fuel_ticks", this.FuelTicks);
        return tag;
    }

    public boolean method_6094() {
        return true;
    }

    @Override
    public int GetRemainingFuel() {
        return this.FuelRemaining;
    }

    @Override
    public int GetMaxFuel() {
        return this.LIQUID_FUEL_MAX;
    }

    @Override
    public boolean UseFuel() {
        // Takes one unit if any remain and reports whether it did. FuelTicks is left as it is.
        if(FuelRemaining > 0){
            FuelRemaining -= 1;
            return true;
        }
        return false;
    }

    /**
     * Adds f as given, with no check against LIQUID_FUEL_MAX.
     */
    @Override
    public void GiveFuel(int f) {
        FuelRemaining += f;
    }

    /**
     * Draws the unit with the mmu model and the mmu.png texture in the agape_space namespace.
     */
    public static class MMURenderer extends class_927<MobileMiningUnit, mmu > {
        public MMURenderer(class_5617.class_5618 entityRenderDispatcher) {
            super(entityRenderDispatcher, new mmu(), 1.0F);
        }

        @Override
        public class_2960 method_3931(MobileMiningUnit entity) {
            return new class_2960("agape_space","textures/entity/mmu.png");
        }
    }
}
