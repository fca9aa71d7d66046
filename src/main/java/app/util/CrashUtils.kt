package app.util

import android.os.Bundle
import androidx.core.os.bundleOf as coreBundleOf

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = coreBundleOf(*pairs)

fun recordException(throwable: Throwable, report: Boolean) = app.util7.recordException(throwable, report)
