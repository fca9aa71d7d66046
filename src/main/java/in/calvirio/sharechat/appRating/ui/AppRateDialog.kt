/*
 * Gathers a star rating and feedback, hands them to its view model, then reacts to the result:
 * success closes the dialog and failure shows the error line. The view model outlives rotation, so
 * the shown event is recorded once, and a result reached earlier is seen again by a re-created
 * view.
 */
package `in`.calvirio.sharechat.appRating.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.model.Referrer
import dagger.hilt.android.AndroidEntryPoint
import `in`.calvirio.sharechat.R
import kotlinx.coroutines.launch

/**
 * Asks the user to rate the app (one to five stars) and for feedback. Opened with the screen it
 * was opened from ("REFERRER") and the home tab ("SELECTED_TAB"); it closes once the rating is sent.
 */
@AndroidEntryPoint
class AppRateDialog : Hilt_AppRateDialog() {
    private val viewModel: AppRatingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_app_rate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set on every view creation, before any rating can be sent.
        viewModel.selectedTab = arguments?.getString("SELECTED_TAB")
        if (savedInstanceState == null) viewModel.onScreenShown()
        val stars = view.requireViewById<RatingBar>(R.id.rating_bar)
        val feedback = view.requireViewById<EditText>(R.id.et_feedback)
        val error = view.requireViewById<TextView>(R.id.tv_rating_error)
        view.requireViewById<View>(R.id.btn_submit_rating).setOnClickListener {
            // Stars are truncated to whole numbers: 3.5 gives 3, and 0.5 gives 0, which sends
            // nothing.
            val rating = stars.rating.toInt()
            // No stars, nothing to send.
            if (rating == 0) return@setOnClickListener
            // An earlier error is hidden while the new attempt runs.
            error.visibility = View.GONE
            viewModel.sendRating(rating, feedback.text.toString().trim(), Referrer(arguments?.getString("REFERRER")))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.ratingSent.collect { sent ->
                when (sent) {
                    // State loss is allowed because the result can arrive after the fragment's
                    // state was saved.
                    true -> dismissAllowingStateLoss()
                    false -> error.visibility = View.VISIBLE
                    null -> Unit
                }
            }
        }
    }
}
