// Stand-in for REI's client Renderer (not served here); nothing is drawn.
package me.shedaniel.rei.api.client.gui;

/** Something the viewer can draw, such as a category icon. */
public interface Renderer {
}
