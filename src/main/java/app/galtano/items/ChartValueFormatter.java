/*
 * Turns chart axis values into labels by handing them to the view holder it was built with,
 * picking the holder type by kind.
 */
package app.galtano.items;

import androidx.recyclerview.widget.RecyclerView;

import app.chart.format.AxisValueFormatter;

import app.ui.chart.ActiveTimeViewHolder;

import axis.ChartAxis;

import kotlin.jvm.internal.Intrinsics;

public final class ChartValueFormatter implements AxisValueFormatter {
    public final int kind;
    public final RecyclerView.ViewHolder owner;

    public ChartValueFormatter(RecyclerView.ViewHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // app.chart.format.AxisValueFormatter
    public final String formatValue(float value, ChartAxis axis) {
        // kind selects the cast, so kind 0 must be paired with a RetentionChartHolder and every
        // other kind with an ActiveTimeViewHolder, or the cast throws ClassCastException. The
        // float is truncated toward zero, so 125.9 becomes 125.
        switch (this.kind) {
            case 0:
                RetentionChartHolder retentionHolder = (RetentionChartHolder) this.owner;
                Intrinsics.checkNotNullParameter(retentionHolder, "this$0");
                return retentionHolder.formatDuration((int) value);
            default:
                ActiveTimeViewHolder activeTimeHolder = (ActiveTimeViewHolder) this.owner;
                int none = ActiveTimeViewHolder.NONE;
                Intrinsics.checkNotNullParameter(activeTimeHolder, "this$0");
                return ActiveTimeViewHolder.getDayLabel(activeTimeHolder, (int) value);
        }
    }
}
