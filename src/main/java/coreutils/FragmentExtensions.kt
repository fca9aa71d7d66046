/*
 * Small fragment and bundle helpers: building bundles from pairs, running work only on an attached
 * fragment, storing quick-view args, converting dp to px and reaching the view's lifecycle scope.
 */
package coreutils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import models.QuickViewArgs

fun bundleWith(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

/** Runs [block] with the fragment's context and activity, while it is attached to both. */
fun Fragment.launchWithContext(block: (Context, Activity) -> Unit) {
    // Returns without running block when the fragment has no context or no activity, so block
    // never receives null.
    val context = context ?: return
    val activity = activity ?: return
    block(context, activity)
}

fun putQuickViewArgs(bundle: Bundle, args: QuickViewArgs) {
    // Readers must use this same key to get the args back out of the bundle.
    bundle.putParcelable("QUICK_VIEW_ARGS", args)
}

/**
 * Scales by screen density: 8 dp on a screen of density 2.0 gives 16 px.
 */
fun toPx(dp: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

/** The scope of the fragment's view, cancelled when the view goes. */
fun Fragment.viewScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope
