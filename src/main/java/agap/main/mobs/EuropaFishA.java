package agap.main.mobs;

import net.minecraft.class_1299;
import net.minecraft.class_1480;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_243;
import net.minecraft.class_3532;

/**
 * Europa's fish: a water creature that swims in a straight line through water, picks a new
 * heading now and then or when the water ahead ends, and faces the way it swims.
 */
public class EuropaFishA extends class_1480 {
    /**
     * Velocity set each tick while in water; zero until the first heading is picked.
     */
    class_243 swimDir = class_243.field_1353;

    protected EuropaFishA(class_1299<? extends EuropaFishA> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Movement is decided on the server; the client gets the position from it.
        if (this.field_6002.field_9236) return;
        if (this.field_6002.method_8320(this.method_24515()).method_26204() != class_2246.field_10382) return;
        // About once every 60 ticks, or when standing still, a new heading: mostly level, at 0.06
        // blocks a tick.
        if (this.swimDir == class_243.field_1353 || this.field_5974.method_43048(60) == 0) {
            this.swimDir = new class_243(this.field_5974.method_43058() - 0.5D, (this.field_5974.method_43058() - 0.5D) * 0.3D, this.field_5974.method_43058() - 0.5D).method_1029().method_1021(0.06D);
        }
        // The block about a body length ahead must be water too, or the fish turns back.
        class_243 ahead = this.swimDir.method_1029().method_1021(1.5D);
        if (this.field_6002.method_8320(this.method_24515().method_10080(ahead.field_1352, ahead.field_1351, ahead.field_1350)).method_26204() != class_2246.field_10382) {
            this.swimDir = this.swimDir.method_1021(-1.0D);
        }
        this.method_18799(this.swimDir);
        // Same yaw formula as BalloonFish: yaw 0 faces +Z.
        float yaw = (float) (class_3532.method_15349(this.swimDir.field_1350, this.swimDir.field_1352) * 57.2957763671875) - 90.0f;
        this.method_5710(yaw, 0.0f);
    }
}
