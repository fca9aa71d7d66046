/*
 * Thin forwards: bundleOf passes its pairs to the AndroidX one. recordException and recordCrash
 * both send to the same recorder with the same flag, so they differ only in name.
 */
package app.util

import android.os.Bundle
import androidx.core.os.bundleOf as coreBundleOf

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = coreBundleOf(*pairs)

fun recordException(throwable: Throwable, report: Boolean) = app.util7.recordException(throwable, report)

fun recordCrash(throwable: Throwable, report: Boolean) = app.util7.recordException(throwable, report)

/** Shows the text [resId] briefly, when the fragment is attached. */
fun androidx.fragment.app.Fragment.showShortToast(resId: Int) {
    // A detached fragment has no context, so nothing shows.
    context?.let { android.widget.Toast.makeText(it, resId, android.widget.Toast.LENGTH_SHORT).show() }
}

/** The same, from an MVI intent. */
fun app.store.StoreScope<*>.recordException(throwable: Throwable, report: Boolean) = app.util7.recordException(throwable, report)
