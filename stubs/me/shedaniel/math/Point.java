// Stand-in for REI's me.shedaniel.math.Point (not served here).
package me.shedaniel.math;

/** A screen position in pixels. */
public class Point {
    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
