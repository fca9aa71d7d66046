/*
 * A plain row holder whose static getDayLabel maps an axis value to a day name; the holder
 * argument is not read.
 */
package app.ui.chart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The followers' active-time chart row: its x axis counts days of the week from Monday (0). */
public class ActiveTimeViewHolder extends RecyclerView.ViewHolder {
    public static final int NONE = -1;
    private static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    public ActiveTimeViewHolder(View view) {
        super(view);
    }

    /** The label of axis value day; days past Sunday wrap round, negative ones have none. */
    public static String getDayLabel(ActiveTimeViewHolder holder, int day) {
        // Example: 9 gives 9 % 7 = 2, which is Wed; NONE, which is -1, gives the empty label.
        return day < 0 ? "" : DAYS[day % DAYS.length];
    }
}
