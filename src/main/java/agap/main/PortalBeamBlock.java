/*
 * A machine block whose block entity holds a two-slot inventory and carries two flags in its block
 * state, ENGAGED and ACTIVATED. Using the block on the server opens its screen, and a network
 * packet from a player near the block sets ACTIVATED. Each server tick the block entity reads the
 * item in slot 1 and turns ENGAGED on or off. When ACTIVATED is set, it clears the flag and runs
 * one action for that item: building a platform in another dimension, enabling the starship, or
 * teleporting the players standing on the block. A delay counter makes the tick skip 40 ticks
 * after some of these actions, and in one dimension the tick also spawns fish at random.
 */
package agap.main;

import agap.main.Items.BeamFuelItem;
import agap.main.mobs.BalloonFish;
import agap.main.worldgen.VenusPlatform;

import java.util.Iterator;
import java.util.List;
import java.util.function.ToIntFunction;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5558;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.Level;
import org.jetbrains.annotations.Nullable;

public class PortalBeamBlock extends class_2237 {
    /**
     * Used as the path, under the "agape_space" namespace, for the block, item and
     * block-entity-type registrations alike.
     */
    static public String id = "portal_beam_block";
    /**
     * Set only by activate and deactivate; the luminance function reads it to give light level 10
     * when true and 1 when false.
     */
    public static class_2746 ENGAGED = class_2746.method_11825("engaged");
    /**
     * One-shot request flag: packet id 900 sets it, and BeamerActivate clears it the next time it
     * runs.
     */
    public static class_2746 ACTIVATED = class_2746.method_11825("activated");

    /**
     * Registers the block, its item and its entity type under one shared identifier, then installs
     * the packet receiver.
     */
    public static void init() {
        class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id), THIS_BLOCK_ITEM);
        class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);
        ThisBlockEntity.regrec();
    }

    /**
     * Must stay declared above THIS_BLOCK, because static fields initialize in textual order and
     * the settings below would otherwise capture null.
     */
    static ToIntFunction<class_2680> luminance = (b)->{
        if (b.method_11654(PortalBeamBlock.ENGAGED)==true){return 10;}
        return 1;
    };

    public static final PortalBeamBlock THIS_BLOCK = new PortalBeamBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_29292().method_9629(4.0f, 1200.0f).method_9631(luminance));
    public static final class_1747 THIS_BLOCK_ITEM = new class_1747(THIS_BLOCK,new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
    /**
     * Built from THIS_BLOCK, so it has to come after that field.
     */
    public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);

    /**
     * Sets the default state with both flags false, so a freshly placed block starts at light
     * level 1 with no pending request.
     */
    public PortalBeamBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664().method_11657(ENGAGED, false));
        this.method_9590(this.method_9595().method_11664().method_11657(ACTIVATED, false));
    }



    /**
     * Both properties must be added here for the method_11654 and method_11657 calls on ENGAGED
     * and ACTIVATED elsewhere to work.
     */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> stateManager) {
        stateManager.method_11667(ENGAGED);
        stateManager.method_11667(ACTIVATED);
    }


    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
   // The screen opens only when field_9236 is false; otherwise the player gets a warning message
   // when the factory is null. Either way the result is field_5812.
   if (!world.field_9236) {
    class_3908 screenHandlerFactory = state.method_26196(world, pos);
    if (screenHandlerFactory != null) {
           player.method_17355(screenHandlerFactory);
     } else {player.method_7353(class_2561.method_43470("Warning, screen handler null"), false);}
       }
         return class_1269.field_5812;
     }

    /* This Block Entity */
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ThisBlockEntity(THIS_ENTITY, pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // method_31618 supplies the ticker only when the requested type is THIS_ENTITY. The ticker
        // runs wherever it is installed, and tick() itself returns early on the client.
        return method_31618(type, THIS_ENTITY, (world1, blockPos, blockState, be) -> ThisBlockEntity.ticker(world1, blockPos, blockState, be));
    }

    /* Block entity */

    public static class ThisBlockEntity extends class_2586 implements class_1263, ExtendedScreenHandlerFactory {
        /**
         * Slot count of itemset; BeamerActivate reads only index 1, the control slot.
         */
        public static int InvCount=2;
        private class_2371<class_1799> itemset = class_2371.method_10213(InvCount, class_1799.field_8037);

        /**
         * Single-type constructor used by the FabricBlockEntityTypeBuilder through
         * ThisBlockEntity::new.
         */
        public ThisBlockEntity(class_2338 pos, class_2680 state) {
            super(THIS_ENTITY, pos, state);
        }

        public ThisBlockEntity(class_2591<?> blockEntityType, class_2338 pos, class_2680 state) {
            super(blockEntityType, pos, state);
        }

        /**
         * Packet layout: int id, int last_state, and for id 900 three ints x, y, z. Other ids are
         * read and ignored. The buffer is read inside the handler, and the world change is handed
         * to the server thread through server.execute.
         */
        static void regrec(){
            ServerPlayNetworking.registerGlobalReceiver(
                    new class_2960("agape_space","beamer_command_packet"),
                    (server, player, handler, buf, responseSender) -> {
                        int id = buf.readInt();
                        int last_state = buf.readInt();
                        if (id == 900) { // Activate
                            int x = buf.readInt();
                            int y = buf.readInt();
                            int z = buf.readInt();
                            class_2338 target = new class_2338(x,y,z);
                            server.execute(() -> {
                            class_1937 world = player.method_5770();
                            class_2680 targetState = world.method_8320(target);
                            // ACTIVATED is set only when the target still holds THIS_BLOCK and
                            // method_19771 accepts it at range 8 from the sending player's
                            // position; otherwise the packet does nothing.
                            if (targetState.method_26204() == THIS_BLOCK && target.method_19771(player.method_24515(), 8)) {
                                world.method_8501(target, targetState.method_11657(ACTIVATED, true));
                            }
                            });
                        }
                    }
            );
        }

        public static <T extends class_2586> void ticker(class_1937 world, class_2338 blockPos, class_2680 blockState, ThisBlockEntity be) {
            be.tick();
        }

        @Override
        public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
            // Passes this block entity to the handler as its inventory, so the screen edits
            // itemset directly.
            return new PortalBeamBlockScreen.PortalBeamBlockScreenHandler(syncId,playerInventory,this);
        }

        /**
         * Memo of the last ENGAGED value written: 1 on, 0 off, and -1 so that neither activate nor
         * deactivate returns early the first time. It is saved in NBT.
         */
        int last_engaged=-1;
        /**
         * Number of ticks still to skip. tick() decrements it and returns, so setting it to 40
         * skips the next 40 ticks.
         */
        int delay = 0;
        /**
         * Walks the server's worlds and returns the first whose key is identical (==) to
         * registryKey, or null when there is no server or no match.
         */
        public static class_1937 GetWorld(MinecraftServer server, class_5321<class_1937> registryKey)
        {
            if (server==null)return null;
            Iterator<class_3218> worlds = server.method_3738().iterator();
            while (worlds.hasNext()) {
                class_3218 sw = worlds.next();
                if (sw.method_27983() == registryKey) {return sw;}
            }
            return null;
        }
        /**
         * Checks the 3×3×3 cube (27 positions) centred on portal_pos and returns false at the
         * first block that is not field_10124. It returns true when no world matches the key, so
         * the caller's GetWorld lookup is what catches a missing dimension.
         */
        public static boolean CheckLocationEmpty(MinecraftServer server, class_5321<class_1937> registryKey,class_2338 portal_pos)
        {
            if (server==null)return false;
            Iterator<class_3218> worlds = server.method_3738().iterator();
            while (worlds.hasNext()) {
                class_3218 sw = worlds.next();
                if (sw.method_27983() == registryKey) {
                    for (int x = -1;x<2;x++)
                        for (int y = -1;y<2;y++)
                            for (int z = -1;z<2;z++)
                            {
                                class_2680 bs = sw.method_8320(portal_pos.method_10069(x,y,z));
                                if (bs.method_26204() != class_2246.field_10124)return false;
                            }
                break;
                }
            }
            return true;
        }

        /**
         * Two phases: first the slot 1 item decides whether ENGAGED goes on or off, then, if
         * ACTIVATED was set, the matching action runs. The action runs even when the first phase
         * chose deactivate, because each action checks its own conditions again.
         */
        void BeamerActivate(){
            boolean ACTIVATOR_FLAG = this.method_11010().method_11654(ACTIVATED);
            class_1799 is = itemset.get(1);
            class_1792 control = is.method_7909();
            // Only the field_8557 branch uses hour, as a key into COMMAND_MAP.
            int hour = DimensionTravelConfig.GetHour(field_11863);

            if (control == AgapeMod.PACKAGE_ITEM) {
                if (!checkStationRequiredPackage(is)) {
                    deactivate();
                } else {
                    activate();
                }
            } else {
                // The int value of comp_646 works as a dimension marker: 101 means the starship
                // dimension. There the beam engages only if a closest planet exists and is not
                // disabled; in any other dimension it always asks activate.
                if (control == AgapeMod.PORTAL_BEAM_FUEL) {
                    int scale = (int) field_11863.method_8597().comp_646();
                    if (scale == 101) // in starship dimension
                    {
                        PlanetConfigs.PlanetDef p = StarshipDimension.GetClosestPlanet(field_11863);
                        if (p == null || (p.disabled == true)) {
                            deactivate();
                        } else activate();
                    } else
                        activate();
                } else {
                    if (control == class_1802.field_8557) {
                        if (DimensionTravelConfig.COMMAND_MAP.containsKey(hour)) {
                            activate();
                        } else deactivate();
                    } else {
                        if (control == AgapeMod.VENUS_PLATFORM) {
                            if (field_11863.method_27983() == StarshipDimension.STARSHIP_DIM_ID){
                                activate();
                            }
                            else {
                                deactivate();
                            }
                        }
                        else {
                            deactivate();
                        }
                    }
                }
            }
                // ACTIVATED is captured before the branches and cleared in the block state below,
                // so each request triggers the action only once.
                if (ACTIVATOR_FLAG==true) {
                    // flag deactivate after tick
                    if (ACTIVATOR_FLAG==true)
                        {ACTIVATOR_FLAG=false;
                        field_11863.method_8501(field_11867, this.method_11010().method_11657(ACTIVATED, false));

                        // Platform deploy requires all of these: being in the starship dimension,
                        // the closest planet being venus_surface, and the 27-block cube at
                        // (0,70,0) in venus_clouds being empty. The two trailing else logs belong
                        // to the area check and the planet check respectively. No log is written
                        // when the current dimension is wrong.
                        if (control == AgapeMod.VENUS_PLATFORM) {
                            if (field_11863.method_27983() == StarshipDimension.STARSHIP_DIM_ID){
                                PlanetConfigs.PlanetDef p = StarshipDimension.GetClosestPlanet(field_11863);
                                if (p != null && p.dim_id == PlanetConfigs.DimKey("agape:venus_surface"))
                                    if (CheckLocationEmpty(field_11863.method_8503(), PlanetConfigs.DimKey("agape:venus_clouds"),new class_2338(0,70,0)))
                                {

// PLACE BLOCK AND PLAY SOUND
                                    class_1937 venclouds = GetWorld(field_11863.method_8503(), PlanetConfigs.DimKey("agape:venus_clouds"));
                                    if (venclouds!=null){
                                        VenusPlatform.construct(venclouds,new class_2338(0,70,0));
                                        // Nearest player within 40 blocks of this block; the sound
                                        // is played at this block's position.
                                        class_1657 pe = field_11863.method_18459(field_11867.method_10263(),field_11867.method_10264(),field_11867.method_10260(),40,false);
                                        field_11863.method_8396(pe, field_11867,class_3417.field_14700, class_3419.field_15245, 1.0f, 1.0f);
                                        // One item is taken from the control slot only after the
                                        // platform was built.
                                        itemset.get(1).method_7934(1);
                                    }
                                    else {AgapeMod.log(Level.WARN, "VENUS DEPLOY FAILED - COULD NOT FIND DIMENSION");}

                                }
                                else {AgapeMod.log(Level.WARN, "VENUS DEPLOY FAILED - NO FREE AREA AT TARGET LOCATION");}
                                else {AgapeMod.log(Level.WARN, "VENUS DEPLOY FAILED - NOT IN VENUS ORBIT");}

                            }
                        }

                        // A valid package either logs that the starship already exists, or enables
                        // it, tells the nearest player within 40 blocks and consumes one package.
                        // Both paths then set the 40-tick pause.
                        if (control == AgapeMod.PACKAGE_ITEM) {
                            if (checkStationRequiredPackage(is)) {
                                if (StarshipDimension.CheckStarshipEnabled(field_11863.method_8503())) {
                                    AgapeMod.log(Level.WARN, "STARSHIP ALREADY COMPLETE");
                                } else {
                                    if (StarshipDimension.EnableStarship(field_11863.method_8503())) {
                                        AgapeMod.log(Level.INFO, "STARSHIP CREATED");
                                        class_1657 pe = field_11863.method_18459(field_11867.method_10263(),field_11867.method_10264(),field_11867.method_10260(),40,false);
                                        if (pe != null) {pe.method_7353(class_2561.method_43471("tooltip.agape_space.starshipcreated"),false);}
                                        itemset.get(1).method_7934(1);
                                    } else {
                                        AgapeMod.log(Level.WARN, "STARSHIP CREATION ERROR");
                                    }
                                }
                                delay = 40;
                            }
                        }

                        // Fuel is not consumed here; the teleport attempt runs whether or not the
                        // beam engaged.
                        if (control == AgapeMod.PORTAL_BEAM_FUEL) {
                            field_11863.method_8501(field_11867, this.method_11010().method_11657(ACTIVATED, false));
                            attempt_starship_teleporter();
                        }
                    }
                }
        }

        void attempt_starship_teleporter() {

            if (StarshipDimension.CheckStarshipEnabled(field_11863.method_8503())) {
                // The box spans from the block's corner to one block across and two blocks up,
                // covering the block itself and the space directly above it.
                List<class_1297> entities = field_11863.method_8335(null, new class_238(field_11867.method_10080(0.0, 0.0, 0.0), field_11867.method_10069(1, 2, 1)));
                for (int i = 0; i < entities.size(); i++) {
                    class_1297 entity = entities.get(i);
                    if (entity instanceof class_1657) {
                        // The dimension marker picks the direction: outside 101 players go to the
                        // station, inside 101 they go to the closest planet. Each player found
                        // resets delay to 40.
                        if ((int) (field_11863.method_8597().comp_646()) != 101)   // NOT IN STARSHIP
                        {
                            TryTeleportToStation((class_1657) entity);
                            delay=40;
                        } else {
                            TryTeleportToPlanet((class_1657) entity);
                            delay=40;
                        }
                    }
                }
            } else {
                // With no starship enabled, nobody is teleported; only the nearest player within
                // 40 blocks gets a message.
                class_1657 pe = field_11863.method_18459(field_11867.method_10263(), field_11867.method_10264(), field_11867.method_10260(), 40, false);
                if (pe != null) {
                    pe.method_7353(class_2561.method_43471("tooltip.agape_space.nostarship"), false);
                }
            }
        }

        public void tick() {
            // Only the server side runs the logic; the client tick does nothing.
            if (field_11863.method_8608()) return;

            if (delay>0) {delay--;return;}

            BeamerActivate();

            // method_43048(10000) < 100 gives a 1% chance per processed tick, and only in the
            // venus_clouds dimension.
            if (field_11863.field_9229.method_43048(10000)<100 && (field_11863.method_27983() == PlanetConfigs.DimKey("agape:venus_clouds"))) {
                // Counts living BalloonFish, filtered by method_5805, in a box reaching 80 blocks
                // each way from this block. New fish are added only while fewer than 24 are found.
                int others = field_11863.method_18023(BalloonFish.THIS_ENTITY_TYPE,
                        new class_238(field_11867.method_10069(80, 80, 80), field_11867.method_10069(-80, -80, -80)),class_1297::method_5805).size();
                if (others<24)
                {
                    // x and z are method_43059 samples scaled by 40 and, like the fixed y of 20,
                    // are used as absolute coordinates rather than offsets from this block.
                    float x = (float)field_11863.method_8409().method_43059()*40f;
                    float y = 20;
                    float z = (float)field_11863.method_8409().method_43059()*40f;
                    BalloonFish newfish = BalloonFish.THIS_ENTITY_TYPE.method_5883(field_11863);
                    newfish.method_5808(x,y,z,0,0);
                    field_11863.method_8649(newfish);
                }
            }



        }

        /**
         * Reads string keys "0s" to "3s" from the stack's "contents" compound and matches
         * substrings. All four names must appear across the four keys in any order. For example,
         * iron_plate, gold_wire, portal_beam_block and component_display in keys 0 to 3 give true,
         * and if any one is missing the result is false.
         */
        boolean checkStationRequiredPackage(class_1799 is) {
            class_2487 tag = is.method_7911(("contents"));
            boolean hasIronPlates=false,hasGoldWire=false,hasPortalBeamBlock=false,hasDisplay = false;
            for (int i=0;i<4;i++)
            {
                String s = tag.method_10558(i+"s");
                if (s.contains("iron_plate")) hasIronPlates = true;
                if (s.contains("gold_wire")) hasGoldWire = true;
                if (s.contains("portal_beam_block")) hasPortalBeamBlock = true;
                if (s.contains("component_display")) hasDisplay = true;
            }
            return hasGoldWire&&hasIronPlates&&hasPortalBeamBlock&hasDisplay;
        }

        /**
         * Returns without doing anything in dimensions that are not keys of planet_id_map, so
         * ENGAGED never turns on there. The last_engaged memo stops the state write and sound from
         * repeating on every tick.
         */
        void activate(){
            class_5321<class_1937> sID = this.field_11863.method_27983();
            if (PlanetConfigs.planet_id_map.containsKey(sID) == false) return;
            if (last_engaged==1) return;
            else {last_engaged=1;}
            field_11863.method_8501(field_11867, this.method_11010().method_11657(ENGAGED, true));
            class_2338 p = this.method_11016();
            this.field_11863.method_8486(p.method_10263(), p.method_10264(), p.method_10260(), class_3417.field_19197, class_3419.field_15245, 1.0F, 1.0F, true);
        }

        /**
         * Unlike activate, this has no dimension check. The memo likewise limits it to one state
         * write and sound per change.
         */
        void deactivate(){
            if (last_engaged==0) return;
            else {last_engaged=0;}
            field_11863.method_8501(field_11867, this.method_11010().method_11657(ENGAGED, false));
            class_2338 p = this.method_11016();
            this.field_11863.method_8486(p.method_10263(), p.method_10264(), p.method_10260(), class_3417.field_14979, class_3419.field_15245, 1.0F, 1.0F, true);
        }
        /**
         * Venus surface is swapped for the venus_clouds entry before the disabled check. The
         * arrival point defaults to (0,255,0) unless slot 1 holds a BeamFuelItem with a tag, in
         * which case its x, y and z integers are used. BeamFuelItem.DelayedTeleportSafety runs
         * after every teleport attempt.
         */
        void TryTeleportToPlanet(class_1657 e) {
            PlanetConfigs.PlanetDef p = StarshipDimension.GetClosestPlanet(field_11863);
            if (p==null) return;
            if (p.dim_id == PlanetConfigs.DimKey("agape:venus_surface"))
            {
                AgapeMod.log(Level.INFO, " >> swap to venus clouds dimension " + p.dim_name);
                p = PlanetConfigs.planet_id_map.get(PlanetConfigs.DimKey("agape:venus_clouds"));
            }
            if (p.disabled==true){
                AgapeMod.log(Level.INFO, " >> teleport dimension not available " + p.dim_name);
                return;
            }
            AgapeMod.log(Level.INFO, " >> teleport request to " + p.dim_name);
            if (p != null) {
                AgapeMod.log(Level.INFO, " >> teleport dest = " + p.dim_name);
                int x = 0,y=255,z=0;
                class_1799 bfi = itemset.get(1);
                if (bfi.method_7909() instanceof  BeamFuelItem) {
                    if (bfi.method_7985()) {
                        class_2487 tag = bfi.method_7969();
                        x = tag.method_10550("x");
                        y = tag.method_10550("y");
                        z = tag.method_10550("z");
                    }
                }
                TryToTeleport(e,p.dim_name,x,y,z);
                BeamFuelItem.DelayedTeleportSafety(e);
            } else {
                AgapeMod.log(Level.INFO, " >> PLANET NOT FOUND = ");
            }
        };

        /**
         * Only works from dimensions listed in planet_id_map. It uses the first world with marker
         * 101, records this block's marker and position in that world's StarshipControl block
         * entity, if one is at control_pos, and sends the player three blocks toward negative z
         * from control_pos. If no world carries 101, it only logs a warning.
         */
        void TryTeleportToStation(class_1657 e) {
            class_5321<class_1937> sID = this.field_11863.method_27983();
            if (PlanetConfigs.planet_id_map.containsKey(sID) == false) return;
            AgapeMod.log(Level.WARN, " >> teleport request to agape:starship_1");
            Iterator<class_3218> worlds = field_11863.method_8503().method_3738().iterator();
            while (worlds.hasNext()) {
                class_3218 sw = worlds.next();
                int scale = (int) sw.method_8597().comp_646();
                if (scale==101)
                {
                    PlanetConfigs.PlanetDef p = StarshipDimension.GetClosestPlanet(sw);
                    class_2586 be = sw.method_8321(StarshipDimension.control_pos);
                    if (be instanceof StarshipControl.ThisBlockEntity){
                        StarshipControl.ThisBlockEntity sce = (StarshipControl.ThisBlockEntity)be;
                        sce.RecordTeleporter((int)field_11863.method_8597().comp_646(),field_11867);
                    }
                    TryToTeleport(e,"agape:starship_1",StarshipDimension.control_pos.method_10263(),StarshipDimension.control_pos.method_10264(),StarshipDimension.control_pos.method_10260()-3);
                    return;
                }
            }
            AgapeMod.log(Level.WARN,"WARNING =========== Starship Dimension Not Found");
        };

        void TryToTeleport(class_1657 e, String target, int x, int y, int z) {
            if (e instanceof class_1657) {
                // The final false argument goes unchanged to RocketShip.DimensionTeleport.
                RocketShip.DimensionTeleport(target, e, x, y, z, false);
            }
        }

        @Override
        public void method_11014(class_2487 tag) {
            super.method_11014(tag);
            this.last_engaged = tag.method_10550("last_engaged");
            itemset = class_2371.method_10213(InvCount, class_1799.field_8037);
            class_1262.method_5429(tag, itemset);
        };

        @Override
        public void method_11007(class_2487 tag) {
            // Writes last_engaged and the slots under the same keys that method_11014 reads them
            // from.
            super.method_11007(tag);
            tag.method_10569("last_engaged",last_engaged);
            class_1262.method_5426(tag, itemset);
        };


        @Override
        public boolean method_5442() {
            for (class_1799 stack : itemset) {
                if (!stack.method_7960()) return false;
            }
            return true;
        }

        @Override
        public void method_5431() {super.method_5431();}

        @Override
        public class_1799 method_5441(int slot) {return class_1262.method_5428(itemset, slot);}

        @Override
        public class_1799 method_5434(int slot, int amount) {class_1799 ret = class_1262.method_5430(itemset, slot, amount);
            if (!ret.method_7960()) {
                this.method_5431();
            }
            return ret;
        }

        @Override
        public void method_5447(int slot, class_1799 stack) {
            itemset.set(slot, stack);
        }

        @Override
        public int method_5439() {return itemset.size();}

        @Override
        public void method_5448() {itemset.clear();}

        @Override
        public class_1799 method_5438(int slot) {return itemset.get(slot);}

        @Override
        public boolean method_5443(class_1657 player) {return true;}

        @Override
        public class_2561 method_5476() {
            return class_2561.method_43471(this.method_11010().method_26204().method_9539());
        }

        @Override
        public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
            buf.method_10807(field_11867);
        }
    }

    /* End Block Entity */
}
