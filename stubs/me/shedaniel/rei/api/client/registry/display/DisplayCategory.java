// Stand-in for REI's DisplayCategory (not served here).
package me.shedaniel.rei.api.client.registry.display;

import java.util.List;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.class_2561;

/** A tab of the viewer: its title and how one display of it is laid out. */
public interface DisplayCategory<T extends Display> {
    class_2561 getTitle();

    List<Widget> setupDisplay(T display, Rectangle bounds);

    CategoryIdentifier<? extends T> getCategoryIdentifier();
}
