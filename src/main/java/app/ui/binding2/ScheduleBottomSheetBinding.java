/*
 * Holds the schedule sheet's root and its five child views: a button, a date picker, a time picker
 * and two text views.
 */
package app.ui.binding2;

import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The binding of scheduled_date_time_picker_bottomsheet. */
public final class ScheduleBottomSheetBinding {
    public final ConstraintLayout root;
    public final AppCompatButton btnSchedule;
    public final DatePicker datePicker;
    public final TimePicker timePicker;
    public final TextView tvMsg;
    public final TextView tvTitle;

    /**
     * No bind method exists here. The caller looks up and passes every view, and nothing checks
     * that they are non-null.
     */
    public ScheduleBottomSheetBinding(ConstraintLayout root, AppCompatButton btnSchedule, DatePicker datePicker,
            TimePicker timePicker, TextView tvMsg, TextView tvTitle) {
        this.root = root;
        this.btnSchedule = btnSchedule;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }
}
