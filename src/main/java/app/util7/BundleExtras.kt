package app.util7

import android.os.Bundle
import androidx.core.os.bundleOf

/** Bundles built from key-value pairs. */
object BundleExtras {
    @JvmStatic
    fun fromPairs(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
