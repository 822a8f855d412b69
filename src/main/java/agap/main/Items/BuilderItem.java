/*
 * Uses the item to build a platform below the player. It first asks world.method_8600 for shapes
 * in the player's box grown by 10; if any come back, it sends "No room to build." and changes
 * nothing. Otherwise it calls VenusPlatform.construct five blocks below the player's block
 * position and sets the held stack's count to 0. The tooltip splits a translated text into several
 * lines.
 */
package agap.main.Items;

import agap.main.worldgen.VenusPlatform;

import java.util.Iterator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;

public class BuilderItem extends class_1792 {

    public BuilderItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 playerEntity, class_1268 hand) {
        class_2338 pos =playerEntity.method_24515().method_10069(0,-1,0);

        Iterator<class_265> iterator = world.method_8600(playerEntity, playerEntity.method_5829().method_1014(10.0D)).iterator();
        // Only whether the iterator yields a first element matters; a single shape anywhere in the
        // grown box stops the build.
        if (iterator.hasNext()) {
            class_265 t = iterator.next();
            playerEntity.method_7353(class_2561.method_43470("No room to build."),true);
            return new class_1271(class_1269.field_5812, playerEntity.method_5998(hand));
        }
        // pos is already one below the player, so the extra -4 puts the origin five below.
        // Example: a player at block y 100 gets a platform built from y 95.
        VenusPlatform.construct(world,pos.method_10069(0,-4,0));
        // A count of 0 uses up the whole stack, whatever its size.
        playerEntity.method_5998(hand).method_7939(0);
        return new class_1271(class_1269.field_5812, playerEntity.method_5998(hand));
    }
    @Environment(EnvType.CLIENT)
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        class_5250 tt = class_2561.method_43471("tooltip.agape_space.builder_item");
        // The translated text is split on newline characters. Each piece is passed to method_43471
        // again as a key rather than added as plain text, so "a\nb" yields two tooltip lines.
        String[] vals = tt.getString().split("\\n");

        for (int i = 0; i < vals.length; i++) {
            String sval = vals[i];
            tooltip.add(class_2561.method_43471(sval).method_27692(class_124.field_1075));
        }
    }

    }
