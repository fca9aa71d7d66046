/*
 * Shows a bottom sheet where the user picks a date and a time, bounded below by the moment the
 * sheet was built and above by one week later or an earlier campaign end time. Launcher.show packs
 * the arguments. onAttach finds the parent fragment or activity that implements the two callback
 * interfaces, onCreate picks the starting time, and onCreateView builds the pickers and wires
 * their listeners. updateRange works out whether the selected day is the first or the last allowed
 * day, then clampTime pulls the time picker back to minHour and minute on those days.
 * selectedMillis turns the current picker state into epoch milliseconds.
 */
package in.calvirio.sharechat.creation.schedulePost.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding2.ScheduleBottomSheetBinding;
import androidx.core.os.BundleKt;
import app.zallanex.nav.SchedulePostListener;
import app.schedule.CaseMode;
import app.schedule.DateChangeListener;
import app.schedule.ScheduleCallback;
import app.schedule.ScheduleClickListener;
import app.schedule.TimeChangeListener;
import app.profile.ring.ProfileRingKt;
import viewfinder.ViewFinder;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import in.calvirio.sharechat.R;

import java.util.Calendar;
import java.util.TimeZone;

public final class ScheduledDateTimePickerBottomSheet extends BottomSheetDialogFragment {

    public static final Launcher launcher = new Launcher(0);
    /**
     * Hour of day (0–23) of the earliest allowed time, in the default time zone. setMinTime sets
     * it together with minute, and clampTime uses the pair as the bound on boundary days.
     */
    public int minHour;
    /**
     * Earliest allowed moment, fixed to the construction time. It is the date picker's minimum and
     * the base of the one-week maximum.
     */
    public long minTimeMillis;
    /**
     * Minute (0–59) paired with minHour.
     */
    public int minute;

    /**
     * Parent fragment implementing ScheduleCallback, or failing that the activity; null when
     * neither implements it.
     */
    public ScheduleCallback scheduleHost;

    /**
     * Found the same way as scheduleHost, for SchedulePostListener; it may also be null.
     */
    public SchedulePostListener postScheduleListener;
    /**
     * Time the pickers start at. It is the construction time at first and is replaced in onCreate
     * by the time_selected argument when one is given.
     */
    public long selectedTimeMillis;

    /**
     * Which boundary day is selected. updateRange writes it and clampTime reads it; NONE means no
     * clamping.
     */
    public CaseMode pickerRange = CaseMode.NONE;

    /**
     * The time_selected argument as passed, or null when it is missing or not a Long.
     */
    public Long selectedTime;

    /**
     * Captures the current time once, so minTimeMillis, minHour, minute and the starting selection
     * all describe the same instant. A fragment recreated through this constructor gets a new,
     * later minimum.
     */
    public ScheduledDateTimePickerBottomSheet() {
        long time = System.currentTimeMillis();
        setMinTime(time);
        this.minTimeMillis = time;
        this.selectedTimeMillis = time;
    }

    /**
     * Splits an epoch time into hour and minute in the default time zone; a time at 14:05 local
     * gives minHour 14 and minute 5. It leaves minTimeMillis untouched, so a caller that moves the
     * minimum has to set both.
     */
    public final void setMinTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        this.minHour = calendar.getTime().getHours();
        this.minute = calendar.getTime().getMinutes();
    }

    /**
     * Looks up both callbacks at attach time, preferring the parent fragment over the hosting
     * activity. Each is resolved on its own, so the two may come from different objects.
     */
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        ScheduleCallback host = parentFragment instanceof ScheduleCallback ? (ScheduleCallback) parentFragment : null;
        if (host == null) {
            FragmentActivity activity = getActivity();
            host = activity instanceof ScheduleCallback ? (ScheduleCallback) activity : null;
        }
        this.scheduleHost = host;
        Fragment parentFragment1 = getParentFragment();
        SchedulePostListener listener = parentFragment1 instanceof SchedulePostListener ? (SchedulePostListener) parentFragment1 : null;
        if (listener == null) {
            FragmentActivity activity = getActivity();
            listener = activity instanceof SchedulePostListener ? (SchedulePostListener) activity : null;
        }
        this.postScheduleListener = listener;
    }

    /**
     * Reads time_selected from the arguments. A missing bundle, a missing key, or a null or
     * non-Long value all leave selectedTime null, and the selection falls back to minTimeMillis.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Object value;
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null || (value = bundle.get("time_selected")) == null) {
            value = null;
        }
        this.selectedTime = value instanceof Long ? (Long) value : null;
        this.selectedTimeMillis = this.selectedTime != null ? this.selectedTime.longValue() : this.minTimeMillis;
    }

    /**
     * Builds the view by hand. Each required child is looked up in turn, and i holds the id of the
     * lookup that just ran, so the exception at the end names the first missing view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(R.layout.scheduled_date_time_picker_bottomsheet, (ViewGroup) null, false);
        int i = R.id.btnSchedule;
        AppCompatButton btnSchedule = (AppCompatButton) ViewFinder.findChildView(i, viewInflate);
        if (btnSchedule != null) {
            i = R.id.datePicker;
            DatePicker datePicker = (DatePicker) ViewFinder.findChildView(i, viewInflate);
            if (datePicker != null) {
                i = R.id.timePicker;
                TimePicker timePicker = (TimePicker) ViewFinder.findChildView(i, viewInflate);
                if (timePicker != null) {
                    i = R.id.tvMsg;
                    TextView tvMessage = (TextView) ViewFinder.findChildView(i, viewInflate);
                    if (tvMessage != null) {
                        i = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewFinder.findChildView(i, viewInflate);
                        if (tvTitle != null) {
                            ConstraintLayout root = (ConstraintLayout) viewInflate;
                            ScheduleBottomSheetBinding binding = new ScheduleBottomSheetBinding(root, btnSchedule, datePicker, timePicker, tvMessage, tvTitle);
                            root.setBackgroundColor(-16777216);
                            // Stays null unless the campaign_end_time argument is a Long.
                            Long campaignEndTime = null;
                            Bundle bundle = getArguments();
                            Object value = bundle != null ? bundle.get("campaign_end_time") : null;
                            if (value instanceof Long) {
                                campaignEndTime = (Long) value;
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(this.selectedTimeMillis);
                            // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based, as
                            // DatePicker expects) and DAY_OF_MONTH. The date listener is attached
                            // in this same init call.
                            datePicker.init(calendar.get(1), calendar.get(2), calendar.get(5), new DateChangeListener(this, binding));
                            // Both listeners are registered before the min and max dates and the
                            // starting time below are applied.
                            timePicker.setOnTimeChangedListener(new TimeChangeListener(this, binding));
                            // A campaign end of null or -1 means no campaign limit. With a
                            // campaign end two days after minTimeMillis the max date is that end,
                            // while one ten days after leaves the one-week cap.
                            datePicker.setMinDate(this.minTimeMillis);
                            // At most one week ahead, or up to the campaign end if that comes earlier
                            datePicker.setMaxDate((campaignEndTime == null || Intrinsics.areEqual(campaignEndTime, -1L)) ? this.minTimeMillis + 604800000L : Math.min(campaignEndTime.longValue(), this.minTimeMillis + 604800000L));
                            // Puts the date picker back on the selected day now that the bounds
                            // are set; this is skipped when the selected time is exactly 0.
                            if (this.selectedTimeMillis != 0) {
                                Calendar calendar2 = Calendar.getInstance();
                                calendar2.setTimeInMillis(this.selectedTimeMillis);
                                datePicker.updateDate(calendar2.get(1), calendar2.get(2), calendar2.get(5));
                            }
                            // The time picker gets the hour and minute of the selected time in the
                            // default time zone; seconds are dropped.
                            long longTime = this.selectedTimeMillis;
                            Calendar calendar3 = Calendar.getInstance();
                            calendar3.setTimeInMillis(longTime);
                            timePicker.setCurrentHour(Integer.valueOf(calendar3.getTime().getHours()));
                            timePicker.setCurrentMinute(Integer.valueOf(calendar3.getTime().getMinutes()));
                            // Runs once after both pickers hold their starting values, so a
                            // starting time before minHour:minute on the first day is raised at
                            // once.
                            updateRange(this, binding);
                            // Hide the year selector of the date picker
                            View viewFindViewById = binding.datePicker.findViewById(getResources().getIdentifier("year", "id", "android"));
                            if (viewFindViewById != null) {
                                ProfileRingKt.hideView(viewFindViewById);
                            }
                            ProfileRingKt.setOnViewClick(btnSchedule, new ScheduleClickListener(this, binding));
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    // Marks whether the selected day is the last allowed day (UPPER), the first one (LOWER) or in between.
    public static final void updateRange(ScheduledDateTimePickerBottomSheet sheet, ScheduleBottomSheetBinding binding) {
        // Days are whole 86,400,000 ms periods since the epoch in local time, e.g. 172,800,000 ms is day 2.
        // UPPER needs a gap of exactly 7 days, which matches the one-week max date. Any other gap
        // except 0 gives NONE.
        int days = (int) ((sheet.minTimeMillis + TimeZone.getDefault().getOffset(sheet.minTimeMillis)) / 86400000);
        int selectedDays = (int) ((sheet.selectedTimeMillis + TimeZone.getDefault().getOffset(sheet.selectedTimeMillis)) / 86400000);
        // Compares local day numbers, not elapsed time. With the minimum at 22:00 on one day and
        // the selection at 01:00 seven local days later, the gap is 7 and the result is UPPER,
        // although only 6 days 3 hours have passed.
        if (selectedDays - days == 7) {
            sheet.pickerRange = CaseMode.UPPER;
        } else if (days == selectedDays) {
            sheet.pickerRange = CaseMode.LOWER;
        } else {
            sheet.pickerRange = CaseMode.NONE;
        }
        // Clamping follows every range update, so the time picker is corrected as soon as the
        // range is recomputed.
        clampTime(sheet, binding);
    }

    // Keeps the picked time within the minimum hour and minute on the boundary days.
    public static final void clampTime(ScheduledDateTimePickerBottomSheet sheet, ScheduleBottomSheetBinding binding) {
        Integer hour = binding.timePicker.getCurrentHour();
        Intrinsics.checkNotNullExpressionValue(hour, "binding.timePicker.currentHour");
        int currentHour = hour.intValue();
        Integer minute = binding.timePicker.getCurrentMinute();
        Intrinsics.checkNotNullExpressionValue(minute, "binding.timePicker.currentMinute");
        int currentMinute = minute.intValue();
        // Example with minHour 9 and minute 30. On LOWER, 8:15 becomes 9:30, 9:45 stays 9:45 and
        // 10:00 is left alone. On UPPER, 11:40 becomes 9:30, 9:10 stays 9:10 and 8:50 is left
        // alone. NONE changes nothing.
        switch (sheet.pickerRange) {
            case UPPER:
                // On the last day the hour is capped at minHour, and the minute is capped only
                // when the hour reached or passed it.
                if (currentHour >= sheet.minHour) {
                    binding.timePicker.setCurrentHour(Integer.valueOf(sheet.minHour));
                    if (currentMinute > sheet.minute) {
                        binding.timePicker.setCurrentMinute(Integer.valueOf(sheet.minute));
                    }
                }
                break;
            case LOWER:
                // On the first day the hour is raised to minHour, and the minute is raised only
                // when the hour was at or below it.
                if (currentHour <= sheet.minHour) {
                    binding.timePicker.setCurrentHour(Integer.valueOf(sheet.minHour));
                    if (currentMinute < sheet.minute) {
                        binding.timePicker.setCurrentMinute(Integer.valueOf(sheet.minute));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds epoch milliseconds in the default time zone from the two pickers. It starts from now,
     * overwrites the date and time fields, and zeroes seconds and milliseconds, so pickers at
     * 14:05 give 14:05:00.000 local on the picked date.
     */
    public static final long selectedMillis(ScheduleBottomSheetBinding binding) {
        Calendar calendar = Calendar.getInstance();
        // Field numbers: 5 DAY_OF_MONTH, 2 MONTH, 1 YEAR, 11 HOUR_OF_DAY (24-hour), 12 MINUTE, 13
        // SECOND, 14 MILLISECOND. Calendar resolves them only in getTimeInMillis, so the order of
        // these set calls does not change the result for a valid date.
        calendar.set(5, binding.datePicker.getDayOfMonth());
        calendar.set(2, binding.datePicker.getMonth());
        calendar.set(1, binding.datePicker.getYear());
        Integer currentHour = binding.timePicker.getCurrentHour();
        Intrinsics.checkNotNullExpressionValue(currentHour, "binding.timePicker.currentHour");
        calendar.set(11, currentHour.intValue());
        Integer currentMinute = binding.timePicker.getCurrentMinute();
        Intrinsics.checkNotNullExpressionValue(currentMinute, "binding.timePicker.currentMinute");
        calendar.set(12, currentMinute.intValue());
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(int i) {
            this();
        }

        /**
         * A null Long is stored as null and read back as null, so a missing scheduled time falls
         * back to the minimum and a missing campaign end to the one-week cap. The tag is read
         * before show, when the fragment has none yet, so the sheet is added without a tag.
         */
        public static void show(FragmentManager fragmentManager, Long scheduledPostTime, String contentId, String prePostId, String htcPostId, Long campaignEndTime) {
            ScheduledDateTimePickerBottomSheet sheet = new ScheduledDateTimePickerBottomSheet();
            Bundle bundle = BundleKt.bundleOf(new Pair("time_selected", scheduledPostTime), new Pair("content_id", contentId), new Pair("pre_post_id", prePostId), new Pair("htc_post_id", htcPostId), new Pair("campaign_end_time", campaignEndTime));
            sheet.setArguments(bundle);
            sheet.show(fragmentManager, sheet.getTag());
        }
    }
}
