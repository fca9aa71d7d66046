/*
 * Declares synchronous calls for a lens, the ids of its posts by offset and limit, and a per-lens
 * favourite flag.
 */
package app.moj.lens

import lensheader.LensHeader

/** The backend's lenses: a lens's details, the posts made with it, and the user's favourites. */
interface LensService {
    /** The lens, or null when there is none with [lensId]. */
    fun fetchLens(lensId: String): LensHeader?
    fun fetchLensPostIds(lensId: String, offset: Int, limit: Int): List<String>
    fun isFavourite(lensId: String): Boolean
    fun setFavourite(lensId: String, favourite: Boolean)
}
