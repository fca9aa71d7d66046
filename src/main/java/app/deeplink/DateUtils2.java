/*
 * Static date helpers that use the pattern dd/MM/yyyy in the default locale and the default time
 * zone. They test whether a date string is more than N days old, format epoch milliseconds, format
 * a duration as minutes and seconds, and check whether a time falls on today's calendar date. Each
 * call builds its own SimpleDateFormat or Calendar, so no formatter is shared between calls.
 */
package app.deeplink;

import app.auth.StringFormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DateUtils2 {

    public static final DateUtils2 INSTANCE = new DateUtils2();

    /**
     * A null string returns false, and text that fails to parse has its ParseException rethrown
     * unchecked.
     */
    public static boolean isOlderThanDays(int dayCount, String dateString) {
        if (dateString == null) {
            return false;
        }
        Date currentDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        boolean olderThanDays = false;

        Date inputDate;
        try {
            inputDate = dateFormat.parse(dateString);
        } catch (ParseException e) {
            throw DateUtils2.<RuntimeException>sneakyThrow(e);
        }
        if (inputDate == null) {
            inputDate = currentDate;
        }

        // Whole days are truncated toward zero, so the result needs strictly more than dayCount
        // full days. With dayCount 7, a date 8.5 days back gives 8 and true, a date exactly 7 days
        // back gives false, and a future date gives a negative count.
        long diff = currentDate.getTime() - inputDate.getTime();
        long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

        if (days - dayCount > 0) {
            olderThanDays = true;
        }

        return olderThanDays;
    }

    public static String formatDate(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String str = formatter.format(Long.valueOf(time));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "SimpleDateFormat(format,…etDefault()).format(time)");
        return str;
    }

    /**
     * The result holds minutes modulo 60 and seconds modulo 60, each padded to two digits:
     * 3,725,000 ms gives 62 minutes, which becomes 2, and 5 seconds, so 02:05.
     */
    public static String formatDuration(long millis) {
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / 60000) % 60;
        long hours = millis / 3600000;

        kotlin.jvm.internal.StringCompanionObject s = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        Object[] objArr = new Object[]{minutes, seconds};
        String format = StringFormatUtil.format(objArr, 2, "%02d:%02d", "format(format, *args)");

        String formatDuration = format;
        return formatDuration;
    }

    /**
     * Converts epoch seconds to milliseconds, then compares Calendar fields 1, 2 and 5 (year,
     * month and day of month) with the current time in the default time zone.
     */
    public static boolean isTodaySeconds(long seconds) {
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTimeInMillis(seconds * 1000);

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(System.currentTimeMillis());

        return targetCalendar.get(1) == currentCalendar.get(1)
                && targetCalendar.get(2) == currentCalendar.get(2)
                && targetCalendar.get(5) == currentCalendar.get(5);
    }

    /**
     * Applies the same year, month and day-of-month comparison as isTodaySeconds to a Calendar
     * supplied by the caller.
     */
    public static boolean isSameDay(Calendar cal) {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(System.currentTimeMillis());

        boolean isSameDay = false;
        if (cal.get(5) == currentCalendar.get(5) && cal.get(2) == currentCalendar.get(2) && cal.get(1) == currentCalendar.get(1)) {
            isSameDay = true;
        }

        return isSameDay;
    }

    private DateUtils2() {}

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
