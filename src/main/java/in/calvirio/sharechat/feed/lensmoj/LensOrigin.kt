package `in`.calvirio.sharechat.feed.lensmoj

import androidx.fragment.app.Fragment

/** Where the lens page was opened from (its "LENS_ORIGIN" argument), the lens feed by default. */
val Fragment.lensOrigin: String
    get() = arguments?.getString("LENS_ORIGIN") ?: "lensFeed"
