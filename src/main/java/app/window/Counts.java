/*
 * Plain mutable holder of four integer counters; index starts at zero.
 */
package app.window;

public class Counts {
    public int index = 0;
    public int count;
    public int total;
    public int limit;
}
