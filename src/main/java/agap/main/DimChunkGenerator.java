/*
 * Subclasses class_2794, forwarding two biome sources, a class_5311 config and the world seed to
 * the superclass. Every override does nothing: the two void methods have empty bodies, three
 * methods return null, and the height query returns 0 for every column.
 */
package agap.main;

import com.mojang.serialization.Codec;

import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1966;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_3233;
import net.minecraft.class_5138;
import net.minecraft.class_5311;

public class DimChunkGenerator extends class_2794 {
    public DimChunkGenerator(class_1966 biomeSource, class_1966 biomeSource2, class_5311 structuresConfig, long worldSeed) {
        super(biomeSource, biomeSource2, structuresConfig, worldSeed);
    }

    @Override
    public void method_12110(class_3233 region, class_2791 chunk) {
        
    }

    @Override
    protected Codec<? extends class_2794> method_28506() {
        return null;
    }

    @Override
    public class_2794 method_27997(long seed) {
        return null;
    }

    @Override
    public class_1922 method_26261(int x, int z) {
        return null;
    }

    /**
     * Returns 0 for any x, z and heightmap type.
     */
    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmapType) {
        return 0;
    }

    @Override
    public void method_12088(class_1936 world, class_5138 accessor, class_2791 chunk) {

    }
}
