/*
 * Holds the listeners for the schedule sheet's date picker, time picker and confirm button. Each
 * reads the picked moment back from the binding through the sheet's static helpers and stores it
 * in selectedTimeMillis. The time listener clamps before it reads, so it stores the clamped value.
 * The click listener reads the pickers afresh rather than relying on the stored value.
 */
package app.schedule

import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import app.ui.binding2.ScheduleBottomSheetBinding
import `in`.calvirio.sharechat.creation.schedulePost.widget.ScheduledDateTimePickerBottomSheet

/** Where the picked day lies in the allowed week: its first day, its last day, or between. */
enum class CaseMode { NONE, UPPER, LOWER }

/** The screen that opened the schedule sheet; told the picked publish time. */
interface ScheduleCallback {
    fun onScheduleTimeSelected(timeMillis: Long)
}

/** A new day: the selection follows it and the time is kept within the bounds of that day. */
class DateChangeListener(
    private val sheet: ScheduledDateTimePickerBottomSheet,
    private val binding: ScheduleBottomSheetBinding,
) : DatePicker.OnDateChangedListener {
    override fun onDateChanged(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        sheet.selectedTimeMillis = ScheduledDateTimePickerBottomSheet.selectedMillis(binding)
        // The bounds are recomputed on each date change, because which times are allowed depends
        // on the day picked.
        ScheduledDateTimePickerBottomSheet.updateRange(sheet, binding)
    }
}

/** A new time: kept within the day's bounds, then taken as the selection. */
class TimeChangeListener(
    private val sheet: ScheduledDateTimePickerBottomSheet,
    private val binding: ScheduleBottomSheetBinding,
) : TimePicker.OnTimeChangedListener {
    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Clamping first means an out-of-range time is moved back inside before it is saved.
        ScheduledDateTimePickerBottomSheet.clampTime(sheet, binding)
        sheet.selectedTimeMillis = ScheduledDateTimePickerBottomSheet.selectedMillis(binding)
    }
}

/** Schedule: hands the picked time to the host and to the post's schedule listener, then closes. */
class ScheduleClickListener(
    private val sheet: ScheduledDateTimePickerBottomSheet,
    private val binding: ScheduleBottomSheetBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Reads the pickers again instead of using selectedTimeMillis, so the value sent matches
        // what the pickers show.
        val time = ScheduledDateTimePickerBottomSheet.selectedMillis(binding)
        sheet.selectedTimeMillis = time
        // Both callbacks are optional: a null one is skipped, and the sheet still closes.
        sheet.scheduleHost?.onScheduleTimeSelected(time)
        val args = sheet.arguments
        // Each id comes from the sheet's arguments and is null when the arguments or that key are
        // missing.
        sheet.postScheduleListener?.onPostScheduled(
            time, args?.getString("content_id"), args?.getString("pre_post_id"), args?.getString("htc_post_id"),
        )
        // Dismissing last lets both callbacks run while the sheet is still shown.
        sheet.dismiss()
    }
}
