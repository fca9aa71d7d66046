/*
 * Implementations return the text drawn for a value on the given axis.
 */
package app.chart.format;

import axis.ChartAxis;

/** Turns a chart axis value into its label. */
public interface AxisValueFormatter {
    String formatValue(float value, ChartAxis axis);
}
