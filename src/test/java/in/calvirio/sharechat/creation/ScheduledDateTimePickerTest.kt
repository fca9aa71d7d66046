/*
 * Tests the bottom sheet that picks a date and time to schedule a post. The first test shows it
 * for real on a host activity that records both callbacks, then checks the date bounds and what
 * Schedule hands on. The other two build the sheet and a binding of bare views by hand and call
 * the static updateRange. That call sets the sheet's pickerRange and clamps the time picker on the
 * boundary days. Days follow the default time zone, so one test swaps the zone and restores it
 * afterwards.
 */
package `in`.calvirio.sharechat.creation

import android.os.Looper
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.schedule.CaseMode
import app.schedule.ScheduleCallback
import app.ui.binding2.ScheduleBottomSheetBinding
import app.zallanex.nav.SchedulePostListener
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.creation.schedulePost.widget.ScheduledDateTimePickerBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ScheduledDateTimePickerTest {
    /**
     * Implements both callbacks the sheet reports to and records each call as a string, in call
     * order.
     */
    class Host : AppCompatActivity(), ScheduleCallback, SchedulePostListener {
        val picked = mutableListOf<String>()
        override fun onScheduleTimeSelected(timeMillis: Long) { picked += "time $timeMillis" }
        override fun onPostScheduled(timeMillis: Long, contentId: String?, prePostId: String?, htcPostId: String?) {
            picked += "post $timeMillis $contentId $prePostId $htcPostId"
        }
    }

    /**
     * Seven days in milliseconds, 604,800,000.
     */
    private val week = 7 * 86_400_000L

    /** Opened for a post: bounded to the week ahead or the campaign end, and Schedule hands the time on. */
    @Test
    fun theSheetBoundsTheDaysAndHandsThePickedTimeToItsHost() {
        val controller = Robolectric.buildActivity(Host::class.java)
        // The theme goes on the activity before it is created, so it is in place when onCreate
        // inflates the sheet's views.
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        val campaignEnd = System.currentTimeMillis() + 3 * 86_400_000L
        // The null and the three ids are passed in here; the ids come back in the post callback.
        ScheduledDateTimePickerBottomSheet.Launcher.show(host.supportFragmentManager, null, "c1", "p1", "h1", campaignEnd)
        shadowOf(Looper.getMainLooper()).idle()

        // single both finds the sheet and proves no other fragment was added.
        val sheet = host.supportFragmentManager.fragments.single() as ScheduledDateTimePickerBottomSheet
        val root = sheet.requireView()
        val datePicker = root.requireViewById<DatePicker>(R.id.datePicker)
        assertEquals(sheet.minTimeMillis, datePicker.minDate)
        // The campaign ends before the week is out, so it is the last day.
        assertEquals(campaignEnd, datePicker.maxDate)

        root.requireViewById<AppCompatButton>(R.id.btnSchedule).performClick()
        val time = sheet.selectedTimeMillis
        // The time callback comes first and the post callback second, both carrying the same time.
        assertEquals(listOf("time $time", "post $time c1 p1 h1"), host.picked)
        // The chosen time is a whole minute, with no seconds or milliseconds.
        assertEquals(0L, time % 60_000L)
    }

    /** On the first day the time can't go before the opening minute; on the last, not past it. */
    @Test
    fun timesOnTheBoundaryDaysAreClampedToTheOpeningMinute() {
        val context = RuntimeEnvironment.getApplication()
        val timePicker = TimePicker(context)
        // The binding is built from fresh views, not inflated, so updateRange runs without the
        // sheet being shown.
        val binding = ScheduleBottomSheetBinding(ConstraintLayout(context), AppCompatButton(context), DatePicker(context),
            timePicker, TextView(context), TextView(context))
        val opened = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 10, 10, 30, 0) }.timeInMillis
        val sheet = ScheduledDateTimePickerBottomSheet().apply {
            setMinTime(opened)
            minTimeMillis = opened
        }

        sheet.selectedTimeMillis = opened
        timePicker.hour = 9
        timePicker.minute = 15
        // Worked: the selected day is the opening day and 9:15 is before 10:30, so the range
        // becomes LOWER and the picker is raised to 10:30.
        ScheduledDateTimePickerBottomSheet.updateRange(sheet, binding)
        assertEquals(CaseMode.LOWER, sheet.pickerRange)
        assertEquals(10 to 30, timePicker.hour to timePicker.minute)

        sheet.selectedTimeMillis = opened + week
        timePicker.hour = 11
        timePicker.minute = 45
        // A week on is the last day; 11:45 is past 10:30, so the range becomes UPPER and the
        // picker is lowered to 10:30.
        ScheduledDateTimePickerBottomSheet.updateRange(sheet, binding)
        assertEquals(CaseMode.UPPER, sheet.pickerRange)
        assertEquals(10 to 30, timePicker.hour to timePicker.minute)

        // Days in between keep any time.
        sheet.selectedTimeMillis = opened + 3 * 86_400_000L
        timePicker.hour = 6
        ScheduledDateTimePickerBottomSheet.updateRange(sheet, binding)
        assertEquals(CaseMode.NONE, sheet.pickerRange)
        assertEquals(6, timePicker.hour)
    }

    /** Days are the user's local days: opened at 3:00 in India (21:30 UTC the day before), 6:00 is still the first day. */
    @Test
    fun theFirstDayIsTheLocalDay() {
        val zone = TimeZone.getDefault()
        // The default zone is shared by the whole JVM, so it is restored in finally to keep other
        // tests unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            val context = RuntimeEnvironment.getApplication()
            val timePicker = TimePicker(context).apply { hour = 2; minute = 0 }
            val binding = ScheduleBottomSheetBinding(ConstraintLayout(context), AppCompatButton(context), DatePicker(context),
                timePicker, TextView(context), TextView(context))
            val opened = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 10, 3, 0, 0) }.timeInMillis
            val sheet = ScheduledDateTimePickerBottomSheet().apply {
                setMinTime(opened)
                minTimeMillis = opened
                selectedTimeMillis = opened + 3 * 3_600_000L
            }
            // 6:00 local is 00:30 UTC, the UTC day after the opening, so only a local-day
            // comparison puts it on the first day. The picker's 2:00 is then raised to 3:00.
            ScheduledDateTimePickerBottomSheet.updateRange(sheet, binding)
            assertEquals(CaseMode.LOWER, sheet.pickerRange)
            assertEquals(3 to 0, timePicker.hour to timePicker.minute)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
