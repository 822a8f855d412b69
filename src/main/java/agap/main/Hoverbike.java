/*
 * A rideable, liquid-fuelled hover vehicle entity. It turns the rider's key flags, its fuel and
 * the rider's look direction into motion once per update. init registers the spawn item, a server
 * receiver that writes rider key packets into the pressing* flags, and default attributes. The
 * tick update reads the jump and forward flags and then clears them. Fuel is kept as whole units
 * plus a tick counter, copied into TD_FUEL_REMAINING on the server, saved under "fuel" and
 * "fuel_ticks", and refilled 100 at a time from a fuel can in method_5992.
 */
package agap.main;

import agap.main.models.hoverbike;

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

public class Hoverbike extends class_1308 implements LiquidFueledVehicle {

    /**
     * Fuel-can refills are refused if they would push FuelRemaining past this cap, so the tank
     * holds five cans of 100.
     */
    protected int LIQUID_FUEL_MAX = 500;
    /**
     * Whole fuel units left. FuelTicks counts the ticks still paid for by the unit already drawn,
     * and both are saved with the entity.
     */
    int FuelRemaining = 0;
    int FuelTicks = 0;

    /**
     * Built and registered when the class loads, under agape_space:hoverbike with a 1 by 1 box.
     * init and the spawn item both refer to this instance.
     */
    public static final class_1299<Hoverbike> HOVERBIKE = class_2378.method_10230(class_2378.field_11145,
            new class_2960("agape_space", "hoverbike"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, Hoverbike::new)
                    .dimensions(class_4048.method_18385(1f, 1f)).build());

    /**
     * Written only by the input packet handler and read by the tick update. Of the five flags,
     * only forward and jump move the bike.
     */
    private boolean pressingLeft;
    private boolean pressingRight;
    public boolean pressingForward;
    private boolean pressingBack;
    private boolean pressingJump;

    protected Hoverbike(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
        // The fuel entry has to be registered in the entity's data here, before the tick update
        // can write FuelRemaining into it.
        this.field_6011.method_12784(TD_FUEL_REMAINING, 0);
    }

    /**
     * Must run once during mod setup. It registers the spawn item agape_space:hoverbike_box bound
     * to HOVERBIKE, the receiver for rider key packets, and the default attributes.
     */
    public static void init(){
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "hoverbike_box"),
                new class_1826(HOVERBIKE, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP).method_7889(1)));

        ServerPlayNetworking.registerGlobalReceiver(new class_2960("agape_space", "hoverbike_input_packet"),(server, player, handler, buf, responseSender)->{
            // Both ints are read on the network thread. server.execute then applies them on the
            // server thread that also runs the tick, so the flags change between updates rather
            // than during one.
            int id = buf.readInt();
            int keys = buf.readInt();
            server.execute(() -> {
            // Only id 1 is handled. Other ids, and packets from a player not riding a Hoverbike,
            // change nothing.
            switch (id){
                case 1:
                    // keys is a bitmask: jump, forward, back, left, right
                    class_1297 vehicle = player.method_5854();
                    if (player.method_5765() && vehicle instanceof Hoverbike){
                        Hoverbike bike = (Hoverbike)vehicle;
                        // Worked example: keys 3 (binary 00011) sets jump and forward, and keys 18
                        // (10010) sets forward and right. A negative keys value gives remainders
                        // of 0 or -1, so every flag ends up false.
                        bike.pressingJump = (keys%2)==1;
                        bike.pressingForward = ((keys>>1)%2)==1;
                        bike.pressingBack = ((keys>>2)%2)==1;
                        bike.pressingLeft = ((keys>>3)%2)==1;
                        bike.pressingRight = ((keys>>4)%2)==1;
                    }
                    break;
            }
            });
        });

        FabricDefaultAttributeRegistry.register(HOVERBIKE,  Hoverbike.method_26828());
    }

    public static final class_2940<Integer> TD_FUEL_REMAINING =
            class_2945.method_12791(Hoverbike.class, class_2943.field_13327);

    /**
     * Jump budget: each tick with jump held spends one. Finding a block in the scan below refills
     * it to 50.
     */
    int boost_ticks = 100;
    int soundtick = 0;

    @Override
    public void method_5773() {
        // The branch below reads the first entry of method_5685(), so it relies on this check for
        // that list to be non-empty.
        if(this.method_5782()) {
            if(!this.field_6002.field_9236) {
                this.field_6011.method_12778(TD_FUEL_REMAINING, this.FuelRemaining);
            }
            // One fuel unit pays for TechConfig.hoverbike_fuel_per_liquid ticks: the counter runs
            // down to 0, then a new unit is drawn and the counter is reset. With a value of 20, a
            // full tank of 500 gives 500 × 20 = 10000 ticks. With 0 or less, a unit is still drawn
            // each tick, but the check below stops the bike.
            if(FuelTicks > 0){
                FuelTicks --;
            }
            if(FuelTicks < 1 && FuelRemaining > 0){
                FuelRemaining --;
                FuelTicks = TechConfig.hoverbike_fuel_per_liquid;
            }
            // With the tank empty and no ticks left, the bike gets only the base tick, with no
            // hover, thrust or sound, and falls.
            if(FuelTicks < 1){
                this.method_5875(false);
                super.method_5773();
                return;
            }

            class_1297 pass = this.method_5685().get(0);
            pass.field_6017 = 0;  // no fall damage while riding
            this.field_6017 = 0;
            class_243 rot = pass.method_5720();  // Where the player is looking

            // The bike takes the rider's yaw and keeps its own pitch.
            this.method_5710(pass.method_36454()-0, this.method_36455());

            double hFactor = 0;

            // Forward doubles the look-based push below. Without it hFactor stays 0 and no
            // horizontal thrust is added this tick.
            if(this.pressingForward) {
                hFactor = 2;
            }

            class_243 v = this.method_18798();

            int lift = 0;

            if(this.pressingJump) {
                lift = 1;
            }

            // Jump gives lift only while boost_ticks is above 0, spending one per tick. The ground
            // scan that follows can still set lift and refill the budget.
            if(lift > 0) {
                if(boost_ticks < 1) {
                    lift = 0;
                }else {
                    boost_ticks --;
                }
            }

            // hover while there is a block up to two below
            for (int y = 1; y < 3 && lift < 1; ++y) {
                for (int x = -1; x < 2 && lift < 1; ++x) {
                    for (int z = -1; z < 2 && lift < 1; ++z) {
                        // Checks up to 18 blocks: the 3 by 3 area one and then two below the
                        // bike's block. It stops at the first non-air block, which gives lift and
                        // a boost budget of 50.
                        class_2680 bunder = this.field_6002.method_8320(this.method_24515().method_10069(x, -y, z));
                        if(bunder.method_26215() == false) {
                            lift = 1;
                            boost_ticks = 50;
                        }
                    }
                }
            }

            // With no lift the bike sinks by 0.02 per tick until its vertical speed reaches -0.5,
            // where it is held; with lift it rises by 0.02 per tick. Ignoring other changes to
            // motion, 25 sinking ticks from rest reach the cap.
            switch (lift){
                case 0:
                    this.method_5875(true);
                    if(v.field_1351 > -0.5) {
                        this.method_5762(0, -0.02, 0);
                    }else{
                        this.method_18800(v.field_1352, -0.5, v.field_1350);
                    }
                    break;
                case 1:
                    this.method_5875(true);
                    this.method_5762(0, 0.02, 0);
                    break;
            }

            // Thrust is the look vector's horizontal part times 0.05 × hFactor. Looking level
            // along +z with forward held adds 0.1 to z speed. Pitched 60° down, the look's z part
            // is 0.5, so only 0.05 is added.
            double mag = 0.05;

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

            // soundtick is tested before it is incremented, so the sound plays every sixth tick.
            // Pitch is 0.75 to 1.0 without thrust, and 1.125 to 1.375 with it, since hFactor 2
            // takes the 1.5 factor.
            if(soundtick++ > 4) {
                soundtick =0;
                float rd = (float)this.field_6002.field_9229.nextDouble()*0.25f;
                float accf = 1f;
                if(hFactor > 1.5) {
                    accf = 1.5f;
                }
                this.method_5783(AgapeMod.SOUND_EVENT_VOOM, 1.0f, 0.75f*accf+rd);
            }

        } else {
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
     * A fuel can adds 100 units only if the total stays within LIQUID_FUEL_MAX. It then replaces
     * the hand's stack with one class_1802.field_8550 item and plays a sound. A refill that would
     * overflow, such as at 450, falls through to the code below.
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
        // When method_5715() is true nothing else happens, yet the interaction still reports
        // field_5812.
        if(player.method_5715()){
            if (!this.field_6002.field_9236) {

            }
        } else {
            // Any other interaction, including a refused refill, puts the player on the bike.
            player.method_5804(this);
        }
        return class_1269.field_5812;
    }

    /**
     * Reads the values written by method_5647. A missing key reads as 0, which gives an empty
     * tank.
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

    /**
     * Draws the bike with the hoverbike model and the hover_bike.png texture in the agape_space
     * namespace.
     */
    public static class HoverbikeRenderer extends class_927<Hoverbike, hoverbike > {
        public HoverbikeRenderer(class_5617.class_5618 entityRenderDispatcher) {
            super(entityRenderDispatcher, new hoverbike(), 1.0F);
        }

        @Override
        public class_2960 method_3931(Hoverbike entity) {
            return new class_2960("agape_space","textures/entity/hover_bike.png");
        }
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

    @Override
    public void GiveFuel(int f) {
        // Adds f as given, with no check against LIQUID_FUEL_MAX.
        FuelRemaining += f;
    }
}
