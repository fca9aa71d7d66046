/*
 * Declares a single injection method that takes a MojLensFragment and returns nothing.
 */
package app.moj.lens

import `in`.calvirio.sharechat.feed.lensmoj.MojLensFragment

/** What the fragment component does for the lens page: sets its injected fields. */
interface MojLensComponent {
    fun injectMojLensFragment(fragment: MojLensFragment)
}
