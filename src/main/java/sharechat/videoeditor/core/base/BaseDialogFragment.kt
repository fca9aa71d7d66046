package sharechat.videoeditor.core.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import extensions.toast

/**
 * Base class for regular Dialog that provides view binding and consistent behavior.
 *
 * This class:
 * - Properly handles view binding lifecycle
 * - Provides hooks for customization via abstract/open methods and properties
 * - Handles common configurations for dialogs
 * - Ensures proper cleanup of resources
 */
abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment() {

    // Binding for the fragment's layout - nullable to properly handle lifecycle
    protected var binding: B? = null
        private set

    /**
     * Function to inflate the view binding.
     * Must be implemented by subclasses.
     */
    protected abstract val bindingInflater: (LayoutInflater) -> B

    /**
     * Called after the binding is created. Subclasses should implement this
     * instead of onViewCreated to set up their UI.
     */
    protected open fun onBindingCreated(binding: B) {}

    /**
     * Creates a dialog with a transparent background hosting the binding's root view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog hosts the binding root itself. onBindingCreated therefore runs during dialog
        // creation, not from onCreateView.
        return try {
            val parentActivity = activity

            if (parentActivity != null) {
                binding = bindingInflater.invoke(layoutInflater)

                Dialog(parentActivity).apply {
                    // The transparent window background leaves only the layout's own background
                    // visible.
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setContentView(requireNotNull(binding).root)
                    binding?.let { onBindingCreated(it) }
                }

            } else {
                // Without an activity, a default dialog is returned and binding stays null.
                super.onCreateDialog(savedInstanceState)

            }

        } catch (exception: Exception) {
            // Any failure shows a toast and falls back to an empty default dialog.
            activity?.toast("Something went wrong. Please try again", 0)
            super.onCreateDialog(savedInstanceState)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
