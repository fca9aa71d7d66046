/*
 * Inflates a sheet with two buttons and an optional marker, driven by an optional serialized
 * CreatorToolsData. The hub button calls the navigator's openCameraWithSettings, the other button
 * starts CreatorToolsActivity, and both then dismiss the sheet.
 */
package moj.feature.creatorhub.creatorTools

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.onboarding.model.CreatorToolsData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import galtano.GaltaNoAnalyticsVariant
import `in`.calvirio.sharechat.home.profilemoj.settings.CreatorToolsActivity
import moj.feature.creatorhub.R
import moj.feature.creatorhub.creatorHubComponent

/**
 * The creator tools sheet of the own profile's creator hub button (its opening is tracked): the creator
 * hub (its button's words, with the "new" marker) and every creator tool.
 */
class CreatorToolsBottomSheet : BottomSheetDialogFragment() {
    /**
     * A getter, so each read calls requireContext and the provider again; it may only be read
     * while the fragment is attached.
     */
    private val navigator get() = requireContext().creatorHubComponent.galtaNoNavigatorProvider.get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_creator_tools, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val data = arguments?.getSerializable("creatorToolsData") as CreatorToolsData?
        if (savedInstanceState == null) navigator.reset()
        view.requireViewById<View>(R.id.new_marker).visibility = if (data?.isMarker == true) View.VISIBLE else View.GONE
        view.requireViewById<Button>(R.id.btn_creator_hub).apply {
            // A null ctaText falls back to the creator_hub string.
            text = data?.ctaText ?: getString(R.string.creator_hub)
            setOnClickListener {
                navigator.openCameraWithSettings(requireContext(), "CreatorTools", false, true, false, true, 0, null,
                    false, null, false, false)
                dismiss()
            }
        }
        // The activity gets fixed extras: home enabled and the ENABLED analytics variant, whatever
        // data says.
        view.requireViewById<Button>(R.id.btn_all_tools).setOnClickListener {
            // The tools as this sheet offers them: the creator hub with its insights.
            startActivity(Intent(requireContext(), CreatorToolsActivity::class.java)
                .putExtra("isGaltaNoHomeEnabled", true)
                .putExtra("galtaNoAnalyticsVariant", GaltaNoAnalyticsVariant.ENABLED))
            dismiss()
        }
    }
}
