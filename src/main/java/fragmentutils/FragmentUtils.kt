/*
 * Provides coroutine and resource helpers for fragments. FragmentScope runs a block each time the
 * fragment's view starts. The extensions give the fragment's lifecycle scope, format strings and
 * convert dp to pixels. launchWithActivity runs its work only while the fragment is attached.
 */
package fragmentutils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A fragment's view scope: work that runs while its view is started. */
class FragmentScope(private val fragment: Fragment) {
    /** Runs [block] each time the view starts, cancelled when it stops. */
    fun launchOnStart(block: suspend () -> Unit): Job {
        // viewLifecycleOwner throws when there is no view, so call this only between onCreateView
        // and onDestroyView.
        val owner = fragment.viewLifecycleOwner
        // repeatOnLifecycle restarts the block on each start and cancels it on each stop, until
        // the view is destroyed.
        return owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() } }
    }
}

fun fragmentScope(fragment: Fragment): FragmentScope = FragmentScope(fragment)

/** The fragment's own coroutine scope, for work bound to its life. */
fun Fragment.fragmentScope(): kotlinx.coroutines.CoroutineScope = lifecycleScope

/** The string [resId] with [args] put in. */
fun Context.formatString(resId: Int, vararg args: Any?): String = getString(resId, *args)

/** These dp in pixels on [context]'s screen. */
fun Float.dpToPx(context: Context): Float = this * context.resources.displayMetrics.density

/** Runs [block] with the fragment's context and activity, if it is attached to one. */
fun Fragment.launchWithActivity(block: suspend (Context, Activity) -> Unit): Job = lifecycleScope.launch {
    val activity = activity
    // Checks attachment once, at launch, and passes the activity as both the context and the
    // activity.
    if (activity != null && isAdded) block(activity, activity)
}
