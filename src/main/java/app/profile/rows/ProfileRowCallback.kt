/*
 * One parameterless callback; it carries no detail of which row fired.
 */
package app.profile.rows

/** The screen that holds profile rows: a row's keyboard action tells it to take the focus off its fields. */
interface ProfileRowCallback {
    fun onChange()
}
