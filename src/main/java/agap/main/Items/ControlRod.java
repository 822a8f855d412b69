/*
 * Item that points a SentryOwned robot at block entities of type class_2621. The stack's tag holds
 * the robot's id under "robot" and a step number under "mode". Using the item on a block, on the
 * side where w.field_9236 is false, copies that block entity's position into the robot's task_data
 * and advances both the tag's mode and the robot's CURRENT_MODE. With JOB 1, mode 1 sets the
 * pickup at task_data[0..2] and moves to mode 2; mode 2 sets the dropoff at task_data[3..5],
 * resets mode to 0 and sets CURRENT_MODE to 4. method_7836 only returns the stack.
 */
package agap.main.Items;

import agap.main.mobs.SentryOwned;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2621;
import net.minecraft.class_3218;

public class ControlRod extends class_1792 {
    public ControlRod(class_1792.class_1793 settings) {
        super(settings);
    }
    /**
     * JOB is a field of the shared item object; each stack keeps its own robot and MODE in its tag.
     */
    public int JOB=1;

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 p, class_1268 hand) {

        return new class_1271(class_1269.field_5812, p.method_5998(hand));
    }
    public class_1269 method_7884(class_1838 context) {
        class_2338 bp = context.method_8037();


        class_1937 w = context.method_8045();

        // Returns before the tag is read, so the cast to class_3218 below runs only when
        // w.field_9236 is false.
        if (w.field_9236) return class_1269.field_5812;

        class_2487 rod = context.method_8041().method_7948();
        // The robot is found by the id under "robot" through the world's method_14190; a missing
        // id, no entity, or an entity of another type all give null.
        SentryOwned current_animatronic = rod.method_25928("robot") && ((class_3218) w).method_14190(rod.method_25926("robot")) instanceof SentryOwned s ? s : null;
        // A missing "mode" reads as 0, which no case handles, so a rod with no mode set does
        // nothing past the robot check.
        int MODE = rod.method_10550("mode");
        // With no robot the player is told so, field_5814 is returned, and the tag stays
        // unchanged.
        if (current_animatronic==null) {
            context.method_8036().method_7353(class_2561.method_43470("NOT CONTROLLING A ROBOT"), true);
            return class_1269.field_5814;
        }
        // JOB belongs to the item, so every rod stack follows the same sequence. JOB 2 handles
        // only mode 2, writing the same dropoff fields as JOB 1 does.
        switch (JOB) {
            case 1:
                switch (MODE) {
                    case 1:
                        // The stored position comes from the block entity's method_11016, not from
                        // bp. Clicking a block with no block entity, or one of another type,
                        // changes nothing, yet the method still returns field_5811.
                        class_2586 be = w.method_8321(bp);
                        if (be!=null) {
                            if (be instanceof class_2621) {
                                class_2621 lbe = (class_2621) be;
                                current_animatronic.task_data[0] = lbe.method_11016().method_10263();
                                current_animatronic.task_data[1] = lbe.method_11016().method_10264();
                                current_animatronic.task_data[2] = lbe.method_11016().method_10260();
                                context.method_8036().method_7353(class_2561.method_43470("PICKUP LOCATION SET - NOW CHOOSE DROPOFF"),true);
                                // The rod's mode moves to 2 so the next click takes the dropoff
                                // branch, and the robot's CURRENT_MODE is set to 2 to match.
                                rod.method_10569("mode", 2);
                                current_animatronic.CURRENT_MODE=2;
                            }
                        }
                        break;
                    case 2:
                        be = w.method_8321(bp);
                        if (be!=null) {
                            if (be instanceof class_2621) {
                                class_2621 lbe = (class_2621) be;
                                current_animatronic.task_data[3] = lbe.method_11016().method_10263();
                                current_animatronic.task_data[4] = lbe.method_11016().method_10264();
                                current_animatronic.task_data[5] = lbe.method_11016().method_10260();
                                context.method_8036().method_7353(class_2561.method_43470("DROPOFF LOCATION SET - OFF TO WORK!"),true);
                                // Mode 0 matches no case, so later clicks do nothing until mode is
                                // set to 1 or 2 again.
                                rod.method_10569("mode", 0);
                                current_animatronic.CURRENT_MODE=4;
                            }
                        }
                        break;

                }
                break;

            case 2:
                switch (MODE) {

                    case 2:
                        class_2586 be = w.method_8321(bp);
                        if (be!=null) {
                            if (be instanceof class_2621) {
                                class_2621 lbe = (class_2621) be;
                                current_animatronic.task_data[3] = lbe.method_11016().method_10263();
                                current_animatronic.task_data[4] = lbe.method_11016().method_10264();
                                current_animatronic.task_data[5] = lbe.method_11016().method_10260();
                                context.method_8036().method_7353(class_2561.method_43470("DROPOFF LOCATION SET - OFF TO WORK!"),true);
                                rod.method_10569("mode", 0);
                                current_animatronic.CURRENT_MODE=4;
                            }
                        }
                        break;

                }
                break;

        }

        return class_1269.field_5811;

    }


}
