/*
 * Supplies the retention line chart and its styling to ChartViewHolder. The chart is looked up by
 * id in the held view, colours come from resources, and the circle radius reuses lineWidth.
 * formatDuration turns a count of seconds into a minutes-and-seconds label; ChartValueFormatter
 * kind 0 calls it for axis values.
 */
package app.galtano.items;

import android.content.Context;
import android.view.View;

import app.ui.chart.ChartViewHolder;

import com.github.mikephil.charting.charts.LineChart;

import compat.ContextColors;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import moj.feature.creatorhub.R;

public final class RetentionChartHolder extends ChartViewHolder {
    public final float lineWidth;
    public final View view;
    public final float textSize = 20.0f;
    public final int count = 7;

    public RetentionChartHolder(View view) {
        super(view);
        this.view = view;
        this.lineWidth = 4.0f;
    }

    @Override // app.ui.chart.ChartViewHolder
    public float getCircleRadius() {
        return this.lineWidth;
    }

    @Override // app.ui.chart.ChartViewHolder
    public LineChart getChart() {
        // Looked up on every call rather than cached. The cast fails if the view with this id is
        // not a LineChart.
        View chartView = this.view.findViewById(R.id.retention_rate_graph);
        Intrinsics.checkNotNullExpressionValue(chartView, "view.findViewById(R.id.retention_rate_graph)");
        return (LineChart) chartView;
    }

    @Override // app.ui.chart.ChartViewHolder
    public int getValueColor() {
        Context context = this.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        return ContextColors.getColor(context, R.color.chart_yellow);
    }

    @Override // app.ui.chart.ChartViewHolder
    public int getLeftAxisColor() {
        Context context = this.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        return ContextColors.getColor(context, R.color.chart_text_white);
    }

    /**
     * Uses the same colour as the left axis.
     */
    @Override // app.ui.chart.ChartViewHolder
    public int getRightAxisColor() {
        Context context = this.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        return ContextColors.getColor(context, R.color.chart_text_white);
    }

    /**
     * Null gives "0". Example: 125 splits into 2 minutes and 5 seconds, and both are passed to the
     * mm_ss string pattern. Integer division truncates toward zero, so -65 gives -1 and -5.
     */
    public final String formatDuration(Integer seconds) {
        String totalAvgTime = "0";
        if (seconds == null) {
            return "0";
        }
        try {
            int minutes = seconds.intValue() / 60;
            int remainingSeconds = seconds.intValue() - (minutes * 60);
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String pattern = this.view.getContext().getString(R.string.mm_ss);
            Intrinsics.checkNotNullExpressionValue(pattern, "view.context.getString(R.string.mm_ss)");
            String formatted = String.format(pattern, Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(remainingSeconds)}, 2));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
            totalAvgTime = formatted;
            return totalAvgTime;
        } catch (Exception e) {
            return totalAvgTime;
        }
    }
}
