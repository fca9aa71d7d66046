/*
 * Builds argument bundles. It puts a source referrer into a bundle or an intent's extras, and it
 * makes bundles from key-value pairs under three names that all end in bundleOf.
 */
package app.util7

import android.os.Bundle
import app.model.SourceReferrer
import utils.putSourceReferrer as put

/** Where a screen was opened from, put in its arguments; bundles built from key-value pairs. */
object BundleExtras {
    @JvmStatic
    fun putReferrer(bundle: Bundle, referrer: SourceReferrer) = bundle.put(referrer)

    /** [putReferrer] on an intent's extras. */
    @JvmStatic
    fun putReferrer(intent: android.content.Intent, referrer: SourceReferrer) {
        // A new bundle is filled and then merged into the intent's extras, so extras already there
        // are kept unless a key repeats.
        intent.putExtras(Bundle().also { putReferrer(it, referrer) })
    }

    /**
     * A key given twice in pairs keeps its last value.
     */
    @JvmStatic
    fun fromPairs(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** [fromPairs] under the name the share sheet's openers call it by. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = fromPairs(*pairs)

    /** [fromPairs] under the name the creator hub's navigator calls it by. */
    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = fromPairs(*pairs)
}
