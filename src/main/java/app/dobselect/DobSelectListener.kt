/*
 * A single-method callback for a picked birth date.
 */
package app.dobselect

/** Hears the date of birth the user picks, as the picked day's time in milliseconds. */
interface DobSelectListener {
    fun onDateSelected(timeInMillis: Long)
}
