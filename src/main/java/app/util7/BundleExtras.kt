package app.util7

import android.os.Bundle
import androidx.core.os.bundleOf
import app.model.SourceReferrer
import utils.putSourceReferrer as put

/** Where a screen was opened from, put in its arguments; bundles built from key-value pairs. */
object BundleExtras {
    @JvmStatic
    fun putReferrer(bundle: Bundle, referrer: SourceReferrer) = bundle.put(referrer)

    @JvmStatic
    fun fromPairs(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
