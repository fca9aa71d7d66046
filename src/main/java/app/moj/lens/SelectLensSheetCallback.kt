/*
 * Declares one method that takes the lens picker sheet fragment and returns nothing.
 */
package app.moj.lens

import `in`.calvirio.sharechat.feed.lensmoj.SelectLensBottomSheetFragment

/** What the fragment component does for the lens picker sheet: sets its injected fields. */
interface SelectLensSheetCallback {
    fun onLensSheetSelected(fragment: SelectLensBottomSheetFragment)
}
