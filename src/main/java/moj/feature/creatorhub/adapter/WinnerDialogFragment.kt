/*
 * Parses the "data" argument as JSON and formats the winner message from its rank and score, or
 * shows the raw string. An analytics button is added only when isCreatorAnalyticsEnabled is set.
 */
package moj.feature.creatorhub.adapter

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import moj.feature.creatorhub.R
import moj.feature.creatorhub.creatorHubComponent
import org.json.JSONObject

/**
 * The creator's winner page from its JSON ("data"): the place and score won; a payload that is no such
 * page is shown as it is. With the creator's analytics on, a button opens them in the creator hub.
 */
class WinnerDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val data = args.getString("data").orEmpty()
        // runCatching turns malformed or empty input into null instead of a thrown JSONException,
        // so such input falls through to the raw-text branch.
        val page = runCatching { JSONObject(data) }.getOrNull()
        // getInt throws if rank is not numeric, while optInt gives 0 for a missing score; for
        // example {"rank":3} shows place 3 with score 0.
        val message = if (page != null && page.has("rank")) getString(R.string.creator_hub_winner, page.getInt("rank"), page.optInt("score"))
            else data
        val builder = AlertDialog.Builder(requireContext()).setTitle(R.string.creator_hub_winner_title).setMessage(message)
            .setNegativeButton(android.R.string.ok, null)
        if (args.getBoolean("isCreatorAnalyticsEnabled")) {
            builder.setPositiveButton(R.string.creator_hub_see_analytics) { _, _ ->
                requireContext().creatorHubComponent.galtaNoNavigatorProvider.get().openCameraWithSettings(requireContext(),
                    "WinnerDialog", false, args.getBoolean("isGaltaNoHomeEnabled"), false, true, 0, null, false, null, false, false)
            }
        }
        return builder.create()
    }
}
