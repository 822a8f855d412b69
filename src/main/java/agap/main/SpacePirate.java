/*
 * Defines a mob that carries a laser pistol and fires LaserBeam projectiles. SPACE_PIRATE is
 * registered when the class first loads, so init can rely on it when adding the spawn egg and
 * default attributes. The nested renderer supplies the texture.
 */
package agap.main;

import agap.main.Weapons.LaserBeam;
import agap.main.Weapons.LaserPistol;
import agap.main.Weapons.LaserPistolAttackGoal;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1266;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1604;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5617;
import net.minecraft.class_934;

public class SpacePirate extends class_1604 {
    /**
     * Registered as agape_space:space_pirate with a 1 by 1 box during static initialisation, so
     * the first use of the class performs the registration.
     */
    public static final class_1299<SpacePirate> SPACE_PIRATE = class_2378.method_10230(
            class_2378.field_11145,
            new class_2960("agape_space", "space_pirate"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, SpacePirate::new).dimensions(class_4048.method_18385(1, 1)).build()
    );

    public SpacePirate(class_1299<? extends class_1604> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Added after super so the inherited goals already exist. Priority 3 and the arguments
        // 1.0, 5 and 8.0 go straight to LaserPistolAttackGoal.
        field_6201.method_6277(3, new LaserPistolAttackGoal<>(this, 1.0D, 5, 8.0F));
    }

    /**
     * Builds the same beam as LaserBeamItem.method_7836 does for a player, with speed 1.5 and
     * divergence 0, but plays no sound and consumes no stack.
     */
    public void method_7105(class_1309 target, float pullProgress) {
        class_1799 itemStack = new class_1799(LaserBeam.LASER_BEAM_ITEM);
        LaserBeam laserbeamEntity = new LaserBeam(this.field_6002, this);
        laserbeamEntity.method_16940(itemStack);
        laserbeamEntity.method_24919(this, this.method_36455(), this.method_36454(), 0.0f, 1.5f, 0.0f);
        this.field_6002.method_8649(laserbeamEntity);
    }

    public static void init() {
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "space_pirate_egg"),
                new class_1826(SpacePirate.SPACE_PIRATE, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));

        // SPACE_PIRATE is already registered by its static initialiser; method_26828 supplies the
        // inherited attribute set.
        FabricDefaultAttributeRegistry.register(SPACE_PIRATE, method_26828());
    }



    protected void method_5964(class_1266 localDifficulty) {
        // The difficulty argument is ignored, so slot field_6173 receives a fresh laser pistol
        // every time.
        this.method_5673(class_1304.field_6173, new class_1799(LaserPistol.LASER_PISTOL));
    }

    public static class SpacePirateRenderer
            extends class_934
    {
        private static final class_2960 TEXTURE = new class_2960("agape_space", "textures/entity/space_pirate.png");

        public SpacePirateRenderer(class_5617.class_5618 context) {
            super(context);
        }

        @Override
        public class_2960 method_4092(class_1604 pillagerEntity) {
            // Every instance shares this one texture.
            return TEXTURE;
        }
    }
}
