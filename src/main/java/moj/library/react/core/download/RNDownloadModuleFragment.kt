/*
 * Shows a text-only dialog while a React bundle loads. show stores the host and adds the dialog
 * under TAG. onViewCreated has the injected reactHelper write each progress value into the text,
 * and a coroutine closes the dialog once awaitBundleLoad returns.
 */
package moj.library.react.core.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import `in`.calvirio.sharechat.R
import kotlinx.coroutines.launch
import moj.library.react.core.ReactHelper

/**
 * The sheet shown while a React screen's module (its bundle) loads: the load's progress, until it
 * is loaded; then the sheet closes.
 */
class RNDownloadModuleFragment : Hilt_RNDownloadModuleFragment() {
    /** Set by the fragment component. */
    lateinit var reactHelper: ReactHelper

    /** The React host whose module loads. */
    var reactHost: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.rn_module_loading) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast relies on onCreateView returning a TextView; each progress value replaces the
        // whole text through the format string.
        reactHelper.observeProgress(reactHost) { (view as TextView).text = getString(R.string.rn_module_progress, it) }
        lifecycleScope.launch {
            // Suspends until the bundle has loaded. dismissAllowingStateLoss can close the dialog
            // even after the activity's state is saved, and the coroutine is cancelled if the
            // fragment is destroyed first.
            reactHelper.awaitBundleLoad()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "RNDownloadModuleFragment"

        /** Shows the sheet over [host]'s screen until its module is loaded. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, host: Any?): RNDownloadModuleFragment =
            RNDownloadModuleFragment().also {
                // Set before show so that onViewCreated can pass it to observeProgress.
                it.reactHost = host
                it.show(fragmentManager, TAG)
            }
    }
}
