/*
 * A bottom sheet that offers Play's flexible update. onAttach finds the listener, and
 * onViewCreated logs "shown" through the view model, then styles and wires both buttons. onDismiss
 * reports a refusal only while reportDismiss is still true, so each sheet reports at most one
 * "cancel". The binding exists only between onCreateView and onDestroyView.
 */
package moj.feature.appupdate

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import appupdate.view.BottomSheetAppUpdateBinding
import io.intercom.android.sdk.homescreen.a_2

/**
 * Offers the update the store has (Play's flexible in-app update): update starts the store's flow,
 * the other button or a dismissal says no. The host hears either through [Listener].
 */
class InAppUpdateBottomSheet : Hilt_InAppUpdateBottomSheet() {

    /**
     * update is true when the user accepts the update and false on a refusal or dismissal;
     * onDismiss here only ever sends false.
     */
    interface Listener {
        fun onUpdateClicked(update: Boolean)
    }

    @JvmField
    var listener: Listener? = null

    /** Whether closing the sheet counts as a "no"; an update tap clears it before dismissing. */
    @JvmField
    var reportDismiss = true

    private var binding: BottomSheetAppUpdateBinding? = null

    /**
     * The provider is scoped to this fragment, so repeated calls return the same instance, with
     * the update info it fetched, for as long as the fragment lives.
     */
    fun getViewModel(): InAppUpdateViewModel = ViewModelProvider(this)[InAppUpdateViewModel::class.java]

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements Listener takes precedence over the host activity. When
        // neither implements it, listener is null and dismissals are only tracked.
        listener = parentFragment as? Listener ?: context as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetAppUpdateBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked before the binding check, so the event is logged even if the binding is missing.
        getViewModel().trackEvent("shown", referrer)
        val binding = binding ?: return
        binding.title.setText(R.string.in_app_update_title)
        binding.description.setText(R.string.in_app_update_description)
        val background = ContextCompat.getColor(requireContext(), moj.core.ui.R.color.onSurfacePrimaryDark)
        val text = ContextCompat.getColor(requireContext(), moj.core.ui.R.color.surfaceSecondaryDark)
        // Both buttons get the same colours, so neither is styled as the main choice.
        listOf(binding.update, binding.cancel).forEach {
            it.setBackgroundColor(background)
            it.setTextColor(text)
        }
        binding.update.setText(R.string.force_update_prompt_update_cta)
        binding.cancel.setText(R.string.in_app_update_later_cta)
        binding.update.setOnClickListener(a_2(this, 2))
        binding.cancel.setOnClickListener { dismissSheet() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared at once, so a second onDismiss on the same sheet neither tracks nor notifies
        // again.
        if (reportDismiss) {
            reportDismiss = false
            getViewModel().trackEvent("cancel", referrer)
            listener?.onUpdateClicked(false)
        }
    }

    override fun onDestroyView() {
        // Dropped so the destroyed view is not held while the fragment itself stays alive.
        binding = null
        super.onDestroyView()
    }

    /**
     * Allowing state loss lets the cancel button close the sheet even after the host's state has
     * been saved.
     */
    fun dismissSheet() = dismissAllowingStateLoss()

    companion object {
        const val TAG = "InAppUpdateBottomSheet"

        fun show(fragmentManager: FragmentManager) {
            InAppUpdateBottomSheet().showSheet(fragmentManager, TAG)
        }
    }
}
