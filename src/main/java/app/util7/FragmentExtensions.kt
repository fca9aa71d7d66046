package app.util7

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] with the fragment's context and activity once the fragment is resumed; nothing
 * runs if the fragment is detached first.
 */
fun Fragment.launchContextSafeOnResume(block: suspend CoroutineScope.(Context, Activity?) -> Unit) {
    lifecycleScope.launchWhenResumed {
        val context = context
        if (context != null && isAdded) block(context, activity)
    }
}
