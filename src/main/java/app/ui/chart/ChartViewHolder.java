/*
 * Keeps no state of its own. Each getter is left to a subclass, which supplies the chart view and
 * the radius and colours it is drawn with.
 */
package app.ui.chart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

/** An insights row that shows a line chart: which chart, and the colours and point size it is drawn with. */
public abstract class ChartViewHolder extends RecyclerView.ViewHolder {
    public ChartViewHolder(View view) {
        super(view);
    }

    public abstract float getCircleRadius();

    public abstract LineChart getChart();

    public abstract int getValueColor();

    public abstract int getLeftAxisColor();

    public abstract int getRightAxisColor();
}
