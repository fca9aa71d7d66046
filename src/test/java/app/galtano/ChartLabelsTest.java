/*
 * Checks the value formatters of the creator insights chart holders. The retention holder finds
 * its chart by id in the row and formats seconds as mm:ss, and the active-time formatter turns an
 * axis value into a weekday name.
 */
package app.galtano;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import app.galtano.items.ChartValueFormatter;
import app.galtano.items.RetentionChartHolder;
import app.ui.chart.ActiveTimeViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The creator insights charts' axis labels: retention in mm:ss, active time by weekday. */
@RunWith(RobolectricTestRunner.class)
public class ChartLabelsTest {

    @Test
    public void retentionSecondsShowAsMinutesAndSecondsAndActiveTimeAsDays() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout row = new FrameLayout(context);
        LineChart chart = new LineChart(context);
        // The holder looks up its chart by this id, so the chart gets the id before the holder is
        // built.
        chart.setId(moj.feature.creatorhub.R.id.retention_rate_graph);
        row.addView(chart);
        RetentionChartHolder holder = new RetentionChartHolder(row);

        assertEquals(chart, holder.getChart());
        // Values are cut to whole seconds: 125.9 s is 2 min 5 s.
        assertEquals("02:05", new ChartValueFormatter(holder, 0).formatValue(125.9f, null));
        // A null duration is formatted as "0".
        assertEquals("0", holder.formatDuration(null));
        // Mode 1 with the active-time holder formats the axis value 2 as Wed.
        assertEquals("Wed", new ChartValueFormatter(new ActiveTimeViewHolder(row), 1).formatValue(2f, null));
    }
}
