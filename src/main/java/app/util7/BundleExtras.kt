package app.util7

import android.os.Bundle
import app.model.SourceReferrer
import utils.putSourceReferrer as put

/** Where a screen was opened from, put in its arguments. */
object BundleExtras {
    @JvmStatic
    fun putReferrer(bundle: Bundle, referrer: SourceReferrer) = bundle.put(referrer)
}
