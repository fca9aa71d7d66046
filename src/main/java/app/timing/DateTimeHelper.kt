package app.timing

import java.util.Calendar
import javax.inject.Inject

/** Today's date, as the app's day-based limits read it. */
open class DateTimeHelper @Inject constructor() {
    open fun dayOfMonth(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
}
