/*
 * Fragment and view helpers: dp to pixels, lifecycle-aware launching, choosing a coroutine scope,
 * storing a source referrer in a bundle, and setting margins in dp.
 */
package utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.model.SourceReferrer

fun convertDpToPixel(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density

fun emptyBundle(): Bundle = Bundle()

/**
 * Runs [block] with the fragment's context and activity once the fragment is resumed; nothing
 * runs if the fragment is detached first.
 */
fun Fragment.launchContextSafeOnResume(block: suspend (Context, Activity?) -> Unit) {
    lifecycleScope.launchWhenResumed {
        val context = context
        // The context and isAdded are checked once the fragment is resumed, and the block receives
        // the activity, which may be null.
        if (context != null && isAdded) block(context, activity)
    }
}

/** The view's lifecycle scope while a view exists, else the fragment's own. */
fun Fragment.safeViewLifecycleScope(): LifecycleCoroutineScope =
    if (view != null) viewLifecycleOwner.lifecycleScope else lifecycleScope

fun Bundle.putSourceReferrer(sourceReferrer: SourceReferrer) {
    // Stored under the key SOURCE_REFERRER, so readers must use that same key.
    putParcelable("SOURCE_REFERRER", sourceReferrer)
}

/** Sets the margins, in dp, of a view inside a MarginLayoutParams parent. */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val density = resources.displayMetrics.density
    // Multiplies dp by density and truncates: 5dp at density 2.75 gives 13px.
    params.setMargins((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
    layoutParams = params
}
