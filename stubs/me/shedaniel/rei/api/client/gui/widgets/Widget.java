// Stand-in for REI's Widget (not served here); a plain data holder, nothing is drawn.
package me.shedaniel.rei.api.client.gui.widgets;

/** One element of a recipe display. */
public class Widget {
}
