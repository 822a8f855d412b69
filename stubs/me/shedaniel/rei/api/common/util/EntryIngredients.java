// Stand-in for REI's EntryIngredients (not served here).
package me.shedaniel.rei.api.common.util;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1799;
import net.minecraft.class_1856;

/** Builds ingredients from item stacks and recipe ingredients. */
public final class EntryIngredients {
    private EntryIngredients() {
    }

    public static EntryIngredient of(class_1799 stack) {
        return new EntryIngredient(List.of(EntryStacks.of(stack)));
    }

    /** One ingredient per recipe ingredient, holding each stack that ingredient matches. */
    public static List<EntryIngredient> ofIngredients(List<class_1856> ingredients) {
        List<EntryIngredient> result = new ArrayList<>();
        for (class_1856 ingredient : ingredients) {
            List<EntryStack<?>> stacks = new ArrayList<>();
            for (class_1799 stack : ingredient.method_8105())
                stacks.add(EntryStacks.of(stack));
            result.add(new EntryIngredient(stacks));
        }
        return result;
    }
}
