/*
 * RechargeItem is an oxygen tank that tops up worn gear. On use it loops over the stacks from
 * playerEntity.method_5661, and handles each whose method_7922 string is in valid_chargables. For
 * those it moves oxygen from the held stack into the piece, up to ITEM_MAX_STORAGE. Both stacks
 * keep their amount under "level" in an "oxygen" sub-tag, created as 0 when missing. The tooltip
 * shows the held stack's level only when it is above zero.
 */
package agap.main.Items;

import java.util.HashSet;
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
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;

import org.jetbrains.annotations.Nullable;

public class RechargeItem extends class_1792 {

    /**
     * Matched against each piece's method_7922 string, so entries must be written in the same full
     * form as the ones added below.
     */
    public static HashSet<String> valid_chargables = new HashSet<>();
    /**
     * Shared upper limit for every chargeable piece; being public and not final, changing it
     * changes how much each piece can take.
     */
    public static int ITEM_MAX_STORAGE = 1000;

    static {
        valid_chargables.add("item.agape_space.enviro_helmet");
        valid_chargables.add("item.agape_space.cooling_helmet");
        valid_chargables.add("item.agape_space.oxygen_tank");
        valid_chargables.add("item.agape_space.enhanced_helmet");
        valid_chargables.add("item.agape_space.reinforced_helmet");
    }

    public RechargeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 playerEntity, class_1268 hand) {

        Iterable<class_1799> armoritems = playerEntity.method_5661();
        for (class_1799 it : armoritems) {
            if (valid_chargables.contains(it.method_7922())) {
                class_2487 helmtag = it.method_7911("oxygen");
                // The tank is fetched again for each piece and drained as earlier pieces draw from
                // it, so later pieces may get less or nothing.
                class_1799 tank = playerEntity.method_5998(hand);
                class_2487 tanktag = tank.method_7911("oxygen");

                if (!helmtag.method_10545("level")) {
                    helmtag.method_10569("level", 0);
                }

                if (!tanktag.method_10545("level")) {
                    tanktag.method_10569("level", 0);
                }

                // A helmet at 600 with a tank at 250 transfers min(400, 250) = 250, emptying the
                // tank. A piece already above the cap gives a negative need, which the transfer >
                // 0 check skips.
                int need = ITEM_MAX_STORAGE - helmtag.method_10550("level");
                int avail = tanktag.method_10550("level");

                int transfer = Integer.min(need, avail);

                if (transfer > 0) {
                    helmtag.method_10569("level", helmtag.method_10550("level") + transfer);
                    tanktag.method_10569("level", tanktag.method_10550("level") - transfer);
                    playerEntity.method_5783(class_3417.field_14726, 1F, 1F);
                }

            }
        }

        return new class_1271(class_1269.field_5812, playerEntity.method_5998(hand));
    }

    @Environment(value = EnvType.CLIENT)
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        class_2487 tag = stack.method_7911("oxygen");
        if (!tag.method_10545("level"))
            return;

        int level = tag.method_10550("level");
        // A level of 0 adds nothing to the tooltip.
        if (level > 0) {
            tooltip.add(class_2561.method_43471("Oxygen: " + level).method_27692(class_124.field_1075));
            return;
        }
    }

}
