package agap.main.mobs;

import agap.main.AgapeMod;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2614;
import net.minecraft.class_2960;
import net.minecraft.class_4048;

/**
 * The player's robot. Right-clicked with the control rod it becomes the rod's robot; once the rod
 * has set a pickup and a dropoff container (CURRENT_MODE 4) it moves one stack from the first to
 * the second every work cycle. Drawn by Sentry's renderer.
 */
public class SentryOwned extends Sentry {
    public static class_1792 spawn_egg;

    /**
     * 0..2: pickup container x, y, z; 3..5: dropoff container x, y, z (written by ControlRod).
     */
    public int[] task_data = new int[6];
    /**
     * 0 idle, 1 awaiting pickup, 2 awaiting dropoff, 4 working.
     */
    public int CURRENT_MODE = 0;

    /**
     * Ticks between two carried stacks.
     */
    static final int WORK_CYCLE = 40;

    public SentryOwned(class_1299<? extends SentryOwned> entityType, class_1937 world) {
        super(entityType, world);
    }

    public static final class_1299<SentryOwned> THIS_ENTITY_TYPE = class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "sentry_owned"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, SentryOwned::new).dimensions(class_4048.method_18385(0.8f, 1.4f)).build());

    public static void init() {
        spawn_egg = class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "sentry_owned"),
                new class_1826(THIS_ENTITY_TYPE, Integer.MAX_VALUE, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        FabricDefaultAttributeRegistry.register(THIS_ENTITY_TYPE, Sentry.attrib());
    }

    /**
     * A worker: none of the sentry's attack goals.
     */
    @Override
    protected void method_5959() {
    }

    /**
     * The control rod selects this robot and waits for the pickup container. Only the server
     * changes the rod, as ControlRod.method_7884 works on the server side alone.
     */
    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Any item other than the control rod falls through to Sentry's own interaction, so this
        // robot only reacts to the rod.
        if (player.method_5998(hand).method_7909() != AgapeMod.CONTROL_ROD) return super.method_5992(player, hand);
        // Only the server writes the rod's tag and this robot's mode. The client skips the block
        // but still returns the same result below, so both sides agree.
        if (!this.field_6002.field_9236) {
            // The rod keeps this robot's id under "robot" and mode 1. Mode 1 matches the
            // CURRENT_MODE set just below.
            player.method_5998(hand).method_7948().method_25927("robot", this.method_5667());
            player.method_5998(hand).method_7948().method_10569("mode", 1);
            this.CURRENT_MODE = 1;
            player.method_7353(class_2561.method_43470("ROBOT SELECTED - CHOOSE PICKUP"), true);
        }
        // Returned on both sides whenever the rod is held, so the click is not passed on.
        return class_1269.field_5812;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Work happens on the server only, in mode 4 only, and only on ticks that are multiples of
        // WORK_CYCLE. With 40 that is ticks 0, 40, 80 and so on, so any 40 ticks in a row hold
        // exactly one cycle.
        if (this.field_6002.field_9236 || this.CURRENT_MODE != 4 || this.field_6012 % WORK_CYCLE != 0) return;
        class_2586 from = this.field_6002.method_8321(new class_2338(task_data[0], task_data[1], task_data[2]));
        class_2586 to = this.field_6002.method_8321(new class_2338(task_data[3], task_data[4], task_data[5]));
        // If either position holds no inventory (a broken or replaced container), this cycle is
        // skipped. The mode stays 4, so work resumes once both containers are back.
        if (!(from instanceof class_1263) || !(to instanceof class_1263)) return;
        class_1263 pickup = (class_1263) from;
        // The first filled slot goes over; what the dropoff cannot take stays in the pickup.
        for (int i = 0; i < pickup.method_5439(); ++i) {
            if (pickup.method_5438(i).method_7960()) continue;
            // The stack is taken out of slot i before the transfer, and whatever comes back is
            // written into the same slot. Items are never lost or doubled.
            class_1799 left = class_2614.method_11260(pickup, (class_1263) to, pickup.method_5441(i), null);
            pickup.method_5447(i, left);
            // One stack per cycle, even when only part of it moved.
            return;
        }
    }

    @Override
    public class_2487 method_5647(class_2487 tag) {
        super.method_5647(tag);
        // These keys and "task_0".."task_5" must match the ones read in method_5651.
        tag.method_10569("current_mode", this.CURRENT_MODE);
        for (int i = 0; i < 6; ++i) tag.method_10569("task_" + i, this.task_data[i]);
        return tag;
    }

    @Override
    public void method_5651(class_2487 tag) {
        super.method_5651(tag);
        // A save without these keys loads as mode 0 (idle) with every position 0.
        this.CURRENT_MODE = tag.method_10550("current_mode");
        for (int i = 0; i < 6; ++i) this.task_data[i] = tag.method_10550("task_" + i);
    }
}
