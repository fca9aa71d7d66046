/*
 * Builds a two-button alert from a serialized CelebrationPopupData argument. Both buttons report
 * the choice through the navigator's openShareSheet with the prompt's size and type, and share
 * also opens the system chooser.
 */
package moj.feature.creatorhub.celebrationPrompts

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.onboarding.model.CelebrationPopupData
import moj.feature.creatorhub.R
import moj.feature.creatorhub.creatorHubComponent

/** A creator's milestone: share it (the share sheet opens) or close; either is tracked with the prompt's size and type. */
class CelebrationPromptDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val data = requireArguments().getSerializable("celebrationData") as CelebrationPopupData
        val navigator = requireContext().creatorHubComponent.galtaNoNavigatorProvider.get()
        // A null title becomes "", so the heading still formats.
        val title = getString(R.string.creator_hub_celebration, data.title.orEmpty())
        return AlertDialog.Builder(requireContext()).setTitle(title).setMessage(data.message)
            .setPositiveButton(R.string.creator_hub_share) { _, _ ->
                navigator.openShareSheet("share", data.promptSize, data.type)
                // The shared text is the formatted title, not the message; the chooser is given no
                // title of its own.
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, title), null))
            }
            .setNegativeButton(R.string.creator_hub_close) { _, _ -> navigator.openShareSheet("close", data.promptSize, data.type) }
            .create()
    }
}
