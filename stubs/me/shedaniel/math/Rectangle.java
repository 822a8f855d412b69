// Stand-in for REI's me.shedaniel.math.Rectangle (not served here).
package me.shedaniel.math;

/** A screen area in pixels: top-left corner and size. */
public class Rectangle {
    public int x;
    public int y;
    public int width;
    public int height;

    public Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Point getLocation() {
        return new Point(x, y);
    }
}
