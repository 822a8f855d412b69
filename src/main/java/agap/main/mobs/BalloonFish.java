/*
 * Defines a mob that drifts toward blocks passing attractorPredicate, otherwise wanders, and turns
 * to face its travel. FlyRandomlyGoal picks targets, trying findAttractor first and a random
 * offset second, and hands them to BFMoveControl. BFMoveControl pushes the velocity toward the
 * target every few ticks while a box sweep finds free space. method_5773 eases the yaw using
 * lastpos. The entity type registers when the class loads, but init() must still run to make the
 * spawn egg and register attrib().
 */
package agap.main.mobs;

import agap.main.AgapeMod;
import agap.main.models.balloon_fish;

import java.util.EnumSet;
import java.util.Optional;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1307;
import net.minecraft.class_1308;
import net.minecraft.class_1310;
import net.minecraft.class_1311;
import net.minecraft.class_1333;
import net.minecraft.class_1335;
import net.minecraft.class_1352;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5281;
import net.minecraft.class_5617;
import net.minecraft.class_5819;
import net.minecraft.class_583;
import net.minecraft.class_927;

public class BalloonFish extends class_1307 {
    public static class_1792 spawn_egg;

    protected BalloonFish(class_1299<? extends class_1307> entityType, class_1937 world) {
        super(entityType, world);
        field_6207 = new BFMoveControl(this);
        field_6206 = new class_1333(this);
        // FlyRandomlyGoal passes this to findAttractor; a state counts when method_26213 is above
        // 0.
        attractorPredicate = (state) -> {
            return state.method_26213() > 0;
        };
    }
    
    /**
     * Registered when the class initialises, so init() can build the spawn egg from it; the hitbox
     * is 0.75 wide and 1.75 tall.
     */
    public static final class_1299<BalloonFish> THIS_ENTITY_TYPE = class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "balloon_fish"),
            FabricEntityTypeBuilder.create(class_1311.field_6303, BalloonFish::new).dimensions(class_4048.method_18385(0.75f, 1.75f)).build());

    private final Predicate<class_2680> attractorPredicate;

    //Items
    public static void init() {
        spawn_egg = class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "balloon_fish"),
                new class_1826(THIS_ENTITY_TYPE, Integer.MAX_VALUE, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
        FabricDefaultAttributeRegistry.register(THIS_ENTITY_TYPE, BalloonFish.attrib());
    }

    static class_5132.class_5133 attrib() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 8.0D).method_26868(class_5134.field_23717, 20.0D).method_26868(class_5134.field_23719, 0.5D)
                .method_26868(class_5134.field_23721, 1.0D).method_26868(class_5134.field_23724, 2.0D);
    }


    /**
     * Returns the first position whose state passes predicate, or empty. i steps 0, 1, -1, 2, -2
     * while it is at most searchDistance, at block offset i - 1, so with 8 the layers run -1, 0,
     * -2, 1 ... 7, -9. In each layer j grows from 0 to below searchDistance and visits the square
     * ring of half-width j, so nearer rings come first; method_19771 drops points past
     * searchDistance.
     */
    private Optional<class_2338> findAttractor(Predicate<class_2680> predicate, double searchDistance) {
        class_2338 blockPos = this.method_24515();
        class_2338.class_2339 mutable = new class_2338.class_2339();

        int i = 0;
        while (i <= searchDistance) {
            int j = 0;
            while (j < searchDistance) {
                int k = 0;
                while (k <= j) {
                    // Inside the ring only l = j and l = -j lie on it, so l starts at j; on the
                    // edge rows k = ±j, l sweeps 0, 1, -1 ... j, -j. For j = 2, k = 0: l is 2,
                    // then -2, then 3 ends the loop.
                    int l = k < j && k > -j ? j : 0;
                    while (l <= j) {
                        mutable.method_25504(blockPos, k, i - 1, l);
                        if (blockPos.method_19771(mutable, searchDistance) && predicate.test(this.field_6002.method_8320(mutable))) {
                            return Optional.of(mutable);
                        }
                        // Maps positive values to their negative and others to one past their
                        // size, giving 0, 1, -1, 2, -2 in turn.
                        l = l > 0 ? -l : 1 - l;
                    }
                    k = k > 0 ? -k : 1 - k;
                }
                ++j;
            }
            i = i > 0 ? -i : 1 - i;
        }
        return Optional.empty();
    }

    /**
     * Converts method_15349(dz, dx) to degrees and shifts it by 90. When both steps are within
     * 1.0E-5 it returns empty, so a still fish keeps its yaw.
     */
    protected Optional<Float> getTargetYaw(double dx, double dz) {
        if (Math.abs(dz) > 1.0E-5f || Math.abs(dx) > 1.0E-5f) {
            float dYaw = (float) (class_3532.method_15349(dz, dx) * 57.2957763671875) - 90.0f;
            return Optional.of(Float.valueOf(dYaw));
        }
        return Optional.empty();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The vector runs from the current position to the last stored one, so the +180 below gives
        // a heading opposite to that vector.
        class_243 targt = this.lastpos.method_1020(this.method_19538());
        Optional<Float> tyaw = this.getTargetYaw(targt.field_1352, targt.field_1350);
        if (tyaw.isPresent()) {
            // Moves 5% of the way to the target yaw per tick: from 0 toward 100 it gives 5, then
            // 9.75. Pitch is set to 0.
            float newYaw = class_3532.method_16439(0.05f, this.method_36454(), tyaw.get().floatValue() + 180.0f);
            this.method_5710(newYaw, 0.0f);
            // Advancing only when a heading exists lets tiny moves add up until they pass the
            // threshold.
            this.lastpos = this.method_19538();
        }
    }

    /**
     * Starts at the origin, so the first tick turns the mob away from the origin.
     */
    class_243 lastpos = new class_243(0d, 0d, 0d);


    public static boolean canMobSpawn(class_1299<? extends class_1308> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        // Asks the state one block below pos, via method_26170, whether type may spawn there.
        class_2338 blockPos = pos.method_10074();
        return world.method_8320(blockPos).method_26170(world, blockPos, type);
    }
    
    public static boolean canSpawn2(class_1299<BalloonFish> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        if (!(world instanceof class_5281)) return false;
        boolean allowed = true;
        // one in ten chance, then the usual block check below
        if (random.method_43048(10) == 0 && allowed) {
            return canMobSpawn(type, world, spawnReason, pos, random);
        }
        return false;
    }

    static class BFMoveControl extends class_1335 {
        private final BalloonFish fish;
        private int collisionCheckCooldown;

        public BFMoveControl(BalloonFish fish) {
            super(fish);
            this.fish = fish;
        }

        @Override
        public void method_6240() {
            if (this.field_6374 == class_1335.class_1336.field_6378) {
                // The old value is tested, so a check runs at 0 or below. Adding 2 to 6 then
                // spaces the checks that many ticks apart: from 0, adding 3 leaves 2, and the next
                // check comes three ticks later.
                if (this.collisionCheckCooldown-- <= 0) {
                    this.collisionCheckCooldown += this.fish.method_6051().method_43048(5) + 2;
                    class_243 dir = new class_243(this.field_6370 - this.fish.method_23317(), this.field_6369 - this.fish.method_23318(), this.field_6367 - this.fish.method_23321());
                    double distance = dir.method_1033();
                    dir = dir.method_1029();
                    // A target 3.2 away gives 4 steps, so canReach tests three one-block moves.
                    if (this.canReach(dir, class_3532.method_15384(distance))) {
                        // The push is a fixed 0.1 along the unit direction; the speed given with
                        // the target is not read.
                        this.fish.method_18799(this.fish.method_18798().method_1019(dir.method_1021(0.1d)));
                    } else {
                        // Leaving field_6378 stops the pushes and lets FlyRandomlyGoal start again
                        // with a new target.
                        this.field_6374 = class_1335.class_1336.field_6377;
                    }
                }
            }
        }

        /**
         * Shifts the box one direction length at a time, steps - 1 times, and fails on the first
         * box method_8587 rejects. Steps of 1 or less give true.
         */
        private boolean canReach(class_243 direction, int steps) {
            class_238 offsetBox;
            class_238 boundingBox = this.fish.method_5829();
            int i = 1;
            while (i < steps) {
                if (!this.fish.field_6002.method_8587(this.fish, offsetBox = boundingBox.method_997(direction))) return false;
                ++i;
                boundingBox = offsetBox;
            }
            return true;
        }
    }

    static class FlyRandomlyGoal extends class_1352 {
        private final BalloonFish fish;


        public FlyRandomlyGoal(BalloonFish fish) {
            this.fish = fish;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            class_1335 moveControl = this.fish.method_5962();
            if (!moveControl.method_6241()) {
                return true;
            }
            double dx = moveControl.method_6236() - this.fish.method_23317();
            double dy = moveControl.method_6235() - this.fish.method_23318();
            double dz = moveControl.method_6237() - this.fish.method_23321();
            double distanceSq = dx * dx + dy * dy + dz * dz;
            // Starts when closer than 1 block (squared 1) or farther than 60 blocks (squared 3600)
            // from the target.
            return distanceSq < 1.0d || distanceSq > 3600.0d;
        }

        @Override
        public boolean method_6266() {
            // Returning false makes each run one-shot: method_6269 sets a target and BFMoveControl
            // carries it out.
            return false;
        }

        @Override
        public void method_6269() {
            Optional<class_2338> optional = this.fish.findAttractor(this.fish.attractorPredicate, 8.0d);
            if (optional.isPresent()) {
                class_2338 apos = optional.get();
                class_5819 random = this.fish.field_5974;
                // Aims at the block centre plus a random offset in [-2, 2) per axis, at speed
                // 0.025.
                this.fish.method_5962().method_6239(apos.method_10263() + 0.5d + (random.method_43057() * 2.0f - 1.0f) * 2.0f, apos.method_10264() + 0.5d + (random.method_43057() * 2.0f - 1.0f) * 2.0f, apos.method_10260() + 0.5d + (random.method_43057() * 2.0f - 1.0f) * 2.0f, 0.025f);
                return;
            }

            class_5819 random = this.fish.method_6051();
            class_243 dir = new class_243((random.method_43057() * 2.0f - 1.0f) * 8.0f, (random.method_43057() * 2.0f - 1.0f) * 8.0f, (random.method_43057() * 2.0f - 1.0f) * 8.0f);
            // Adds 4 of lift while field_6012 is under 1000 and 4 of sink after that: a drawn y
            // offset of 2 gives +6 early and -2 later.
            float floaty = this.fish.field_6012 < 1000 ? 1.0f : -1.0f;
            double targetX = this.fish.method_23317() + dir.field_1352;
            double targetY = this.fish.method_23318() + dir.field_1351 + floaty * 4.0f;
            double targetZ = this.fish.method_23321() + dir.field_1350;
            this.fish.method_5962().method_6239(targetX, targetY, targetZ, 0.1d);
        }
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(5, new FlyRandomlyGoal(this));
    }

    @Override
    public boolean method_5753() {
        return true;
    }


    @Override
    public class_1310 method_6046() {
        return class_1310.field_6290;
    }
    
    //Render
    @Environment(EnvType.CLIENT)
    public static class BalloonFishRenderer extends class_927<BalloonFish, class_583<BalloonFish>> {
        private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/entity/baloon_fish.png");


        public BalloonFishRenderer(class_5617.class_5618 context, balloon_fish entityModel, float shadowRadius) {
            super(context, entityModel, shadowRadius);
        }

        public BalloonFishRenderer(class_5617.class_5618 context) {
            super(context, new balloon_fish(), 0.3F);
        }

        @Override
        public class_2960 method_3931(BalloonFish ent) {
            return TEXTURE;
        }

    }
}
