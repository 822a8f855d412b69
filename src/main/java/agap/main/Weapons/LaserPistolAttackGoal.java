package agap.main.Weapons;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_1603;

/**
 * The bow attack goal for the laser pistol: while the actor holds LASER_PISTOL and has a target,
 * it closes in until the target is in range and seen, faces it, and fires every attackInterval
 * ticks through the actor's method_7105.
 */
public class LaserPistolAttackGoal<T extends class_1588 & class_1603> extends class_1352 {
    private final T actor;
    private final double speed;
    private final int attackInterval;
    private final float squaredRange;
    /**
     * Starts at -1, so the first tick with sight and range fires at once.
     */
    private int cooldown = -1;
    /**
     * Positive: ticks the target has been in sight; negative: ticks it has been out of sight.
     */
    private int targetSeeingTicker;

    public LaserPistolAttackGoal(T actor, double speed, int attackInterval, float range) {
        this.actor = actor;
        this.speed = speed;
        this.attackInterval = attackInterval;
        // Squared once so each tick compares against method_5858 without a root. For example,
        // range 16 gives 256.
        this.squaredRange = range * range;
        // Claims movement and looking, so other goals needing them wait while this runs.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        return this.actor.method_5968() != null && this.isHoldingPistol();
    }

    protected boolean isHoldingPistol() {
        return this.actor.method_6047().method_7909() == LaserPistol.LASER_PISTOL;
    }

    @Override
    public boolean method_6266() {
        // Stops as soon as the target is gone or the pistol leaves the main hand.
        return this.method_6264();
    }

    @Override
    public void method_6269() {
        super.method_6269();
        this.actor.method_19540(true);
    }

    @Override
    public void method_6270() {
        super.method_6270();
        this.actor.method_19540(false);
        // Reset so a later start does not inherit old sight or cooldown.
        this.targetSeeingTicker = 0;
        this.cooldown = -1;
    }

    @Override
    public void method_6268() {
        class_1309 target = this.actor.method_5968();
        if (target == null) return;
        double squaredDistance = this.actor.method_5858(target);
        boolean sees = this.actor.method_6057(target);
        // Switching between seen and unseen restarts the count from zero.
        if (sees != this.targetSeeingTicker > 0) this.targetSeeingTicker = 0;
        if (sees) ++this.targetSeeingTicker;
        else --this.targetSeeingTicker;

        // Out of range, or not seen for a second: walk toward the target; otherwise hold still.
        if (squaredDistance > this.squaredRange || this.targetSeeingTicker < 20) {
            // This also runs while a target has been seen for under 20 ticks, so the actor keeps
            // closing in for that first second.
            this.actor.method_5942().method_6335(target, this.speed);
        } else {
            this.actor.method_5942().method_6340();
        }
        this.actor.method_5951(target, 30.0f, 30.0f);
        this.actor.method_5988().method_6226(target, 30.0f, 30.0f);

        // The cooldown runs down every tick even when no shot is possible, so one fires as soon as
        // sight and range return.
        if (--this.cooldown <= 0 && sees && squaredDistance <= this.squaredRange) {
            // A laser needs no draw, so every shot is at full pull.
            this.actor.method_7105(target, 1.0f);
            this.cooldown = this.attackInterval;
        }
    }
}
