/*
 * Periodic spawner that can put a small group of space pirates near a random player. Each call
 * counts down a cooldown. When the cooldown runs out it checks, in turn: a game rule, a world age
 * of at least five days, daytime, a one-in-five roll, a non-spectator player away from occupied
 * points of interest, a loaded spawn area and a biome category. Only then does it try to spawn.
 * The first spawn is a patrol leader, and the return value counts spawn attempts.
 */
package agap.main.mobs;

import agap.main.SpacePirate;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_1948;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_3732;
import net.minecraft.class_5304;

public class PirateSpawner implements class_5304 {
    /**
     * Starts at 0, so the first call that gets past the two enable checks also gets past the
     * cooldown.
     */
    private int ticksUntilNextSpawn;

    public int method_6445(class_3218 world, boolean spawnMonsters, boolean spawnAnimals) {
        if (!spawnMonsters) {
            return 0;
        }
        if (!world.method_8450().method_8355(class_1928.field_21831)) {
            return 0;
        }
        Random random = world.field_9229;
        // The cooldown only drops on calls that get past both enable checks.
        --this.ticksUntilNextSpawn;
        if (this.ticksUntilNextSpawn > 0) {
            return 0;
        }
        // Adds 12000 to 13199 ticks, about ten to eleven minutes at 20 ticks per second, whether
        // or not the later checks pass.
        this.ticksUntilNextSpawn += 12000 + random.nextInt(1200);
        // One day is 24000 ticks, so any world time below 120000 returns early.
        long days = world.method_8532() / 24000L;
        if (days < 5 || !world.method_8530()) {
            return 0;
        }
        if (random.nextInt(5) != 0) {
            return 0;
        }
        int playerCount = world.method_18456().size();
        if (playerCount < 1) {
            return 0;
        }
        class_1657 playerEntity = world.method_18456().get(random.nextInt(playerCount));
        if (playerEntity.method_7325()) {
            return 0;
        }
        if (world.method_19497(playerEntity.method_24515(), 2)) {
            return 0;
        }
        // Each axis offset is 24 to 47 blocks with a random sign: a roll of 10 with a negative
        // sign gives -34.
        int offsetX = (24 + random.nextInt(24)) * (random.nextBoolean() ? -1 : 1);
        int offsetZ = (24 + random.nextInt(24)) * (random.nextBoolean() ? -1 : 1);
        class_2338.class_2339 mutable = playerEntity.method_24515().method_25503().method_10100(offsetX, 0, offsetZ);
        // A 21-block cube around the target must be loaded.
        if (!world.method_22341(mutable.method_10263() - 10, mutable.method_10264() - 10, mutable.method_10260() - 10, mutable.method_10263() + 10, mutable.method_10264() + 10, mutable.method_10260() + 10)) {
            return 0;
        }
        class_1959 biome = world.method_23753(mutable);
        class_1959.class_1961 category = biome.method_8688();
        if (category == class_1959.class_1961.field_9365) {
            return 0;
        }
        int spawned = 0;
        // Local difficulty sets the group size: a difficulty of 2.3 gives ceil(2.3) + 1 = 4
        // attempts.
        int attemptCount = (int)Math.ceil(world.method_8404(mutable).method_5457()) + 1;
        for (int attempt = 0; attempt < attemptCount; ++attempt) {
            // The count rises before each try, so it counts attempts, not confirmed spawns. When
            // the leader attempt fails, the loop stops and 1 is returned.
            ++spawned;
            // The Y coordinate snaps to the heightmap top at the current x and z before each
            // spawn.
            mutable.method_10099(world.method_8598(class_2902.class_2903.field_13203, mutable).method_10264());
            if (attempt == 0) {
                if (!this.spawnPillager(world, mutable, random, true)) {
                    break;
                }
            } else {
                this.spawnPillager(world, mutable, random, false);
            }
            // Each following pirate lands up to 4 blocks away on x and z from the previous
            // position.
            mutable.method_20787(mutable.method_10263() + random.nextInt(5) - random.nextInt(5));
            mutable.method_20788(mutable.method_10260() + random.nextInt(5) - random.nextInt(5));
        }
        return spawned;
    }

    /**
     * Spawns one pirate at pos if the block allows spawning for that type and the type's patrol
     * spawn predicate passes. When captain is true, the pirate is made the patrol leader and a
     * patrol target is set. Returns whether an entity was added.
     */
    private boolean spawnPillager(class_3218 world, class_2338 pos, Random random, boolean captain) {
        class_2680 blockState = world.method_8320(pos);
        if (!class_1948.method_8662(world, pos, blockState, blockState.method_26227(), SpacePirate.SPACE_PIRATE)) {
            return false;
        }
        if (!class_3732.method_20739(SpacePirate.SPACE_PIRATE, world, class_3730.field_16527, pos, random)) {
            return false;
        }
        // The spawned entity is the pirate type just checked.
        class_3732 patrolEntity = SpacePirate.SPACE_PIRATE.method_5883(world);
        if (patrolEntity != null) {
            if (captain) {
                patrolEntity.method_16217(true);
                patrolEntity.method_16218();
            }
            patrolEntity.method_5814(pos.method_10263(), pos.method_10264(), pos.method_10260());
            patrolEntity.method_5943(world, world.method_8404(pos), class_3730.field_16527, null, null);
            world.method_30771(patrolEntity);
            return true;
        }
        return false;
    }
}
