// Stand-in for REI's Widgets factory (not served here).
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import net.minecraft.class_2561;

/** Builds the widgets a display category lays out. */
public final class Widgets {
    private Widgets() {
    }

    /**
     * Ignores bounds; REI returns a panel drawn there.
     */
    public static Widget createRecipeBase(Rectangle bounds) {
        return new Widget();
    }

    public static Button createButton(Rectangle bounds, class_2561 text) {
        return new Button(bounds, text);
    }

    public static Slot createSlot(Point point) {
        return new Slot(point);
    }

    public static Widget createArrow(Point point) {
        return new Widget();
    }
}
