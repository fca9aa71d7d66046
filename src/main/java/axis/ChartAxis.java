/*
 * Holds a chart axis's mutable minimum and maximum shown values.
 */
package axis;

/** A chart's axis, as its labels' formatter is given it: its shown range. */
public class ChartAxis {
    public float minimum;
    public float maximum;
}
