package agap.main.structures;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.structure.v1.FabricStructureBuilder;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2794;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3111;
import net.minecraft.class_3195;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3470;
import net.minecraft.class_3485;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3773;
import net.minecraft.class_3793;
import net.minecraft.class_5312;
import net.minecraft.class_5321;
import net.minecraft.class_5425;
import net.minecraft.class_5455;
import net.minecraft.class_5458;

public class PirateOutpost extends class_3195<class_3111> {
    public static final class_3773 MY_PIECE = MyPiece::new;
    private static final class_3195<class_3111> MY_STRUCTURE = new PirateOutpost(class_3111.field_24893);
    public static final class_5312<?, ?> MY_CONFIGURED = MY_STRUCTURE.method_28659(class_3111.field_13603);

    public static void init() {
        // Register the piece type, the structure and its configured form
        class_2378.method_10230(class_2378.field_16645, new class_2960("agape_space", "pirate_outpost_1"), MY_PIECE);

        FabricStructureBuilder.create(new class_2960("agape_space", "pirate_outpost_1"), MY_STRUCTURE)
            .step(class_2893.class_2895.field_13173)
             .defaultConfig(32, 8, 12345)
            .adjustsSurface()
            .register();

        // This key uses the "agape" namespace while the piece and structure use "agape_space";
        // lookups must use each id exactly as written here.
        class_5321<class_5312<?, ?>> myConfigured = class_5321.method_29179(class_2378.field_25915, new class_2960("agape", "pirate_outpost_1"));

        class_5458.method_30562(class_5458.field_25930, myConfigured.method_29177(), MY_CONFIGURED);
    }

    static class_5321<class_1959> merc = class_5321.method_29179(class_2378.field_25114,
    		new class_2960("agape", "mercury_plain"));
   
    /**
     * Matches only the single biome key in merc; every other biome is rejected.
     */
    public static Predicate<BiomeSelectionContext> foundInSpace() {
		return context -> {
			return context.getBiomeKey().equals(merc);
		};
	}

    public PirateOutpost(Codec<class_3111> deserializer) {
        super(deserializer);
    }

    public class_3195.class_3774<class_3111> method_14016() {
        return PirateOutpost.Start::new;
    }

    public static class Start extends class_3449<class_3111> {
        public Start(class_3195<class_3111> structureIn, int chunkX, int chunkZ, class_3341 mutableBoundingBox, int referenceIn, long seedIn) {
            super(structureIn, chunkX, chunkZ, mutableBoundingBox, referenceIn, seedIn);
        }

        @Override
        public void method_16655(class_5455 registryManager, class_2794 generator, class_3485 manager, int chunkX, int chunkZ, class_1959 biome, class_3111 config) {
            //get highest block 
            int x = chunkX * 16;
            int z = chunkZ * 16;
            // Sample the surface height at the chunk's north-west corner only; the whole template
            // is placed at this one height, so uneven ground under the rest of the footprint is
            // not followed.
            int y = generator.method_16397(x, z, class_2902.class_2903.field_13194);


            // Turns the chunk coordinates into block coordinates (corner of that chunk)
            class_2338 pos = new class_2338(x, y, z);

            // Random rotation for the structure
            class_2470 rotation = class_2470.method_16548(this.field_16715);


            // Now we add the pieces we need as defined below in the MyGenerator class.
            PirateOutpost.MyGenerator.addPieces(manager, pos, rotation, this.field_15325);

            // Compute the bounding box from the pieces.
            this.method_14969();
        }
    }

    public static class MyGenerator {
        /**
         * Single template id; every outpost is built from this one template.
         */
        private static final class_2960 OUTPOST = new class_2960("agape", "pirate_outpost_1/pirate_outpost_1");

        public static void addPieces(class_3485 structureManager, class_2338 pos, class_2470 rotation, List<class_3443> pieces) {
            pieces.add(new PirateOutpost.MyPiece(structureManager, pos, OUTPOST, rotation));
        }
    }

    // The MyPiece class is what is used when first creating the structure and is also used when "loading" structures the game had generated on a previous run
    public static class MyPiece extends class_3470 {
        private final class_2470 rotation;
        private final class_2960 template;

        /**
         * Load path: rebuilds the piece from saved data, and must read the same keys that
         * method_14943 writes.
         */
        public MyPiece(class_3485 structureManager, class_2487 compoundTag) {
            super(PirateOutpost.MY_PIECE, compoundTag);
            // The id is read back in the same string form that method_14943 writes, so save and
            // load must keep the same keys.
            this.template = new class_2960(compoundTag.method_10558("Template"));
            // The rotation name must match a rotation constant exactly, or valueOf throws while
            // the saved piece is loading.
            this.rotation = class_2470.valueOf(compoundTag.method_10558("Rot"));
            this.initializeStructureData(structureManager);
        }

        /**
         * Fresh path: the piece starts at the sampled corner with depth 0, and the template id and
         * rotation are kept so the piece can be saved later.
         */
        public MyPiece(class_3485 structureManager, class_2338 pos, class_2960 template, class_2470 rotation) {
            super(PirateOutpost.MY_PIECE, 0);
            // The position must be set before initializeStructureData, which places the template
            // at field_15432.
            this.field_15432 = pos;
            this.rotation = rotation;
            this.template = template;
            this.initializeStructureData(structureManager);
        }

        // Gets the actual template, sets how the blocks should be placed, and gets the size to create the bounding box
        private void initializeStructureData(class_3485 structureManager) {
            // Template loading is looked up by id, so the id must name an existing template file
            // in the mod's data.
            class_3499 template = structureManager.method_15091(this.template);

            class_3492 placementsettings = new class_3492()
                .method_15123(this.rotation)
                .method_15125(class_2415.field_11302) //never mirror
                .method_16184(class_3793.field_16718); //skip structure blocks when placing

            // This also sets the bounding box from the template size, rotation and position, so it
            // must run last.
            this.method_15027(template, this.field_15432, placementsettings);
        }

        // Saves the template id and rotation so the piece can be loaded again
        @Override
        protected void method_14943(class_2487 tag) {
            super.method_14943(tag);
            tag.method_10582("Template", this.template.toString());
            tag.method_10582("Rot", this.rotation.name());
        }

        // Data markers are not handled
        protected void method_15026(String function, class_2338 pos, class_5425 worldIn, Random rand, class_3341 sbb) {
        }
    }
}
