/*
 * Item whose method_7836 handler, when p.method_5715() is true, writes the player's x, y and z
 * into a new tag on the held stack and renames the stack with those coordinates. A second handler,
 * disabled__use, skips the side where world.method_8608() is true and sits behind a 20 step
 * cooldown. When the player stands on a PortalBeamBlock, it looks up a target for the current hour
 * in DimensionTravelConfig.COMMAND_MAP and saves a return position under the stack's "return" tag.
 * It then runs an "execute in" command that lifts the player to y 256 there, and schedules
 * DelayedTeleportSafety to drop them onto the highest block a second later.
 */
package agap.main.Items;

import agap.main.AgapeMod;
import agap.main.DimensionTravelConfig;
import agap.main.PortalBeamBlock;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.Level;
import org.jetbrains.annotations.Nullable;

public class BeamFuelItem extends class_1792{

        public BeamFuelItem(class_1793 settings) {
            super(settings);
        }

    /**
     * Both branches return the held stack with class_1269.field_5812; when p.method_5715() is
     * false the stack is left as it was.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 p, class_1268 hand) {

        if (p.method_5715()) {
            // The tag is built fresh on every call, so the stored x, y and z come only from this
            // use, as doubles.
            class_2487 tag = new class_2487();
            tag.method_10549("x", p.method_23317());
            tag.method_10549("y", p.method_23318());
            tag.method_10549("z", p.method_23321());
            p.method_5998(hand).method_7980(tag);

            String targetLabel ="Target";

            // The int casts truncate toward zero. Example: a position of (12.7, 64.0, -3.4) shows
            // as the "Target" label followed by ": 12,64,-3", while the tag above keeps the
            // unrounded values.
            p.method_5998(hand).method_7977(class_2561.method_43471(targetLabel).method_27693(": "+(int) p.method_23317() + "," + (int) p.method_23318() + "," + (int) p.method_23321()));

        }
        return new class_1271(class_1269.field_5812, p.method_5998(hand));
    }
        public class_1271<class_1799> disabled__use(class_1937 world, class_1657 playerEntity, class_1268 hand) {
            // When world.method_8608() is true the method returns before touching the cooldown,
            // tags or command.
            if (world.method_8608())
                return new class_1271(class_1269.field_5812, playerEntity.method_5998(hand));
            // The method_7907 check on the held item, followed by method_7906 with 20, keeps the
            // body from running again until that entry clears; a blocked call still returns
            // field_5812.
            if (!playerEntity.method_7357().method_7904(playerEntity.method_5998(hand).method_7909())) {

                playerEntity.method_7357().method_7906(playerEntity.method_5998(hand).method_7909(), 20);

                // Only the block directly under the player's block position (offset 0,-1,0) is
                // tested.
                class_2680 below = world.method_8320(playerEntity.method_24515().method_10069(0,-1,0));

                if (below.method_26204() instanceof PortalBeamBlock) {
                    // Example: if COMMAND_MAP has no entry for the hour, target stays "", the
                    // player gets the message, and the length test below skips the teleport and
                    // the return-position write.
                    int hour = DimensionTravelConfig.GetHour(world);
                    String target ="";
                    if (DimensionTravelConfig.COMMAND_MAP.containsKey(hour))
                        target =DimensionTravelConfig.COMMAND_MAP.get(hour);
                    else
                     playerEntity.method_7353(class_2561.method_43470("No target was found at this hour."),false);

                    if (target.length()>0) {
                        MinecraftServer server = playerEntity.method_5682();
                        class_2170 cmd = null;
                        // Scheduled before the command runs; the task fires about 1000 ms later,
                        // after the command has moved the player.
                        BeamFuelItem.DelayedTeleportSafety(playerEntity);
                        // SET RETURN LOCATION
                        class_2487 tag = playerEntity.method_5998(hand).method_7911("return");
                        tag.method_10569("x", playerEntity.method_24515().method_10263());
                        tag.method_10569("y", playerEntity.method_24515().method_10264());
                        tag.method_10569("z", playerEntity.method_24515().method_10260());
                        try {
                            // RUN AS GLOBAL
                            cmd = server.method_3734();

                            // Runs as the player at permission level 2 so the player need not have
                            // permission for execute or tp.
                            class_2168 CS = new class_2168(playerEntity, playerEntity.method_19538(), playerEntity.method_5802(),
                                    (class_3218)playerEntity.field_6002, 2, playerEntity.method_5477().getString(),
                                    playerEntity.method_5476(), server, playerEntity);
                            // "~" keeps the player's x and z while y becomes 256, and "execute in"
                            // needs each COMMAND_MAP value to name a dimension for the command to
                            // succeed.
                            cmd.method_44252(CS.method_9217(), "execute in "+target+" run tp ~ 256 ~");
                        }
                        catch (Exception e) {
                        }
                    }
                }

          }
            return new class_1271(class_1269.field_5812, playerEntity.method_5998(hand));
        }
    @Environment(EnvType.CLIENT)
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Adds one translated line, styled with class_124.field_1075, whatever the stack holds.
        tooltip.add(class_2561.method_43471("tooltip.agape_space.beameritem").method_27692(class_124.field_1075));
    }
    /**
     * Each call makes its own Timer. The task cancels that timer on its first run so the timer
     * thread ends, then hands the search to the server's executor, which requires
     * playerEntity.method_5682() to be non-null by then.
     */
    static public void DelayedTeleportSafety(class_1309 playerEntity) {

        Timer timer = new Timer();
        TimerTask tt = new TimerTask() {

            @Override
            public void run() {
                // The timer runs on its own thread, so the world work is handed to the server thread.
                timer.cancel();
                playerEntity.method_5682().execute(() -> {
                AgapeMod.log(Level.WARN,"DELAYED SAFETY RUN");
                class_2338 p = playerEntity.method_24515();
                //find highest block
                for (int y =255; y > 0; y--) {
                    p = new class_2338(p.method_10263(), y, p.method_10260());
                    class_2680 b = playerEntity.field_6002.method_8320(p);
                    if (b.method_26204()!= class_2246.field_10124) {
                        playerEntity.method_6082(p.method_10263(), y+1, p.method_10260(), true);
                        // Inside the lambda, this is the enclosing TimerTask, so this cancels the
                        // task itself and not the executor.
                        this.cancel();
                        return;
                    }
                }
                this.cancel();
                });
            }
        };
        timer.schedule(tt, 1000);
    }

}
