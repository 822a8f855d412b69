// Stand-in for REI's EntryStacks (not served here).
package me.shedaniel.rei.api.common.util;

import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

/** Builds item entries. */
public final class EntryStacks {
    private EntryStacks() {
    }

    public static EntryStack<class_1799> of(class_1935 item) {
        return of(new class_1799(item));
    }

    public static EntryStack<class_1799> of(class_1799 stack) {
        return new EntryStack<>(stack);
    }
}
