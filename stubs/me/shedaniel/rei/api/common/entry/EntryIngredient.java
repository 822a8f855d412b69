// Stand-in for REI's EntryIngredient (not served here).
package me.shedaniel.rei.api.common.entry;

import java.util.ArrayList;
import java.util.Collection;

/** The entries that may fill one slot of a display. */
public class EntryIngredient extends ArrayList<EntryStack<?>> {
    public EntryIngredient(Collection<? extends EntryStack<?>> stacks) {
        super(stacks);
    }
}
