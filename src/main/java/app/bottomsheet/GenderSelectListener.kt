/*
 * A callback interface with one method, fired with the chosen Gender value.
 */
package app.bottomsheet

import sharechat.library.cvo.Gender

/** Hears the gender the user picks. */
interface GenderSelectListener {
    fun onGenderSelected(gender: Gender)
}
