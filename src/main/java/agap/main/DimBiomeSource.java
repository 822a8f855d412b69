/*
 * Supplies biomes for a world by returning the registry entry "agape_space:moon_ground" for every
 * coordinate, whatever the seed. The constructor hands the superclass lazy lookups of the keys in
 * BIOMES, while method_16359 looks up its entry by identifier on each call. CODEC stores the seed
 * and the biome registry. register() adds CODEC under "agape_space:moon_biome_source", and
 * method_27985 builds a copy with a new seed that shares the same registry.
 */
package agap.main;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_5505;

import org.apache.logging.log4j.Level;

public class DimBiomeSource extends class_1966 {
    /**
     * Reads a long "seed" field and the biome registry, then rebuilds the instance through the
     * constructor. Each getter gives back the stored field, so encoding and decoding round-trip.
     */
    public static final Codec<DimBiomeSource> CODEC = RecordCodecBuilder.create((instance) -> instance.group(Codec.LONG.fieldOf("seed").stable().forGetter((customBiomeSource) -> customBiomeSource.seed), class_5505.method_31148(class_2378.field_25114).forGetter((customBiomeSource) -> customBiomeSource.biomeRegistry)).apply(instance, instance.stable(DimBiomeSource::new)));
    private static final List<class_5321<class_1959>> BIOMES;
    private final long seed;
    private final class_2378<class_1959> biomeRegistry;

    public DimBiomeSource(long seed, class_2378<class_1959> biomeRegistry) {
        // Each supplier defers the registry lookup until the superclass calls it, so the registry
        // need not hold the entry when the source is built.
        super(BIOMES.stream().map((biome) -> () -> {
            return (class_1959)biomeRegistry.method_31140(biome);
        }));
        this.seed = seed;
        this.biomeRegistry = biomeRegistry;
    }

    @Override
    public class_1959 method_16359(int biomeX, int biomeY, int biomeZ) {
        // Ignores all three coordinates, and the identifier is looked up on every call rather than
        // cached.
        return (class_1959) this.biomeRegistry.method_10223(new class_2960("agape_space", "moon_ground"));
    }

    @Override
    public class_2338 method_8762(int x, int y, int z, int radius, Predicate<class_1959> predicate, Random random) {
        // Returns null for every position, radius and predicate.
        return null;
    }

    @Override
    protected Codec<? extends class_1966> method_28442() {
        return CODEC;
    }

    @Environment(EnvType.CLIENT)
    @Override
    public class_1966 method_27985(long seed) {
        // The seed is kept only so CODEC can write it out, because biome selection never reads it.
        return new DimBiomeSource(seed, this.biomeRegistry);
    }

    public static void register() {
        AgapeMod.LOGGER.log(Level.INFO, "Registering biome source...");
        class_2378.method_10230(class_2378.field_25096, new class_2960("agape_space", "moon_biome_source"), CODEC);
        AgapeMod.LOGGER.log(Level.INFO, "Registered biome source.");
    }

    static {
        // Filled in the static initializer, which runs before any constructor reads BIOMES.
        BIOMES = ImmutableList.of(class_1972.field_9409);
    }
}
