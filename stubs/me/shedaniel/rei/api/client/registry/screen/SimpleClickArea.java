// Stand-in for REI's SimpleClickArea (not served here).
package me.shedaniel.rei.api.client.registry.screen;

import me.shedaniel.math.Rectangle;

/** Gives the area of a screen that opens the viewer's categories when clicked. */
@FunctionalInterface
public interface SimpleClickArea<T> {
    Rectangle provide(T screen);
}
