// Stand-in for REI's Slot widget (not served here); a plain data holder.
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.rei.api.common.entry.EntryStack;

/** A slot showing entries at a point, marked as a recipe input or output. */
public class Slot extends Widget {
    private final Point point;
    private final List<EntryStack<?>> entries = new ArrayList<>();
    private boolean background = true;
    private boolean input;
    private boolean output;

    public Slot(Point point) {
        this.point = point;
    }

    public Slot entries(Collection<? extends EntryStack<?>> stacks) {
        entries.addAll(stacks);
        return this;
    }

    public Slot disableBackground() {
        background = false;
        return this;
    }

    public Slot markInput() {
        input = true;
        return this;
    }

    public Slot markOutput() {
        output = true;
        return this;
    }
}
