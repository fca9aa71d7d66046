package sharechat.videoeditor.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.toast

/**
 * Base class for BottomSheetDialogFragment that provides view binding and consistent behavior.
 * 
 * This class:
 * - Properly handles view binding lifecycle
 * - Provides hooks for customization via abstract/open methods and properties
 * - Handles common configurations for bottom sheets
 * - Ensures proper cleanup of resources
 */
abstract class BaseBottomSheetDialog<B : ViewBinding> : BottomSheetDialogFragment() {
    
    // Binding for the fragment's layout - nullable to properly handle lifecycle
    protected var binding: B? = null
        /**
         * Only this base class assigns the binding. Subclasses read it.
         */
        private set
    
    /**
     * Function to inflate the view binding.
     * Must be implemented by subclasses.
     */
    protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B
    
    /**
     * Style resource ID for the bottom sheet dialog.
     * Override if you need custom styling.
     */
    protected open val styleRes: Int = -1

    /**
     * Fallback style resource.
     */
    protected open val fallbackStyleRes: Int = -1

    /**
     * Determines if the bottom sheet should be in full screen mode.
     */
    protected open val isFullScreen: Boolean get() = false

    /**
     * Override this property to customize the state keeping behavior of bottom sheet
     * such as peek height, hide on swipe etc
     */
    protected open val shouldKeepState: Boolean get() = false
    
    /**
     * Called after the binding is created. Subclasses should implement this
     * instead of onViewCreated to set up their UI.
     */
    protected open fun onBindingCreated(binding: B) {}
    
    
    /**
     * Creates the dialog and attaches a show listener to it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        
        // Behaviour is set once the dialog shows. The cast relies on BottomSheetDialogFragment
        // creating a BottomSheetDialog.
        dialog.setOnShowListener { dialogs ->
            if (shouldKeepState){
                (dialogs as BottomSheetDialog).apply {
                    // The sheet opens fully expanded. With hiding off, collapse skipped and peek
                    // height 0, it cannot be dragged to hidden or collapsed.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isHideable = false
                    behavior.skipCollapsed = true
                    behavior.peekHeight = 0
                }
            }
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // -1 means no custom style, so the theme default stays.
        if (styleRes != -1) {
            setStyle(STYLE_NORMAL, styleRes)
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If inflation or onBindingCreated throws, a toast is shown and null is returned, leaving
        // the sheet without content.
        return try {
            binding = bindingInflater.invoke(inflater, container, false)
            // onBindingCreated runs here, before the view is attached, unlike BaseFragment which
            // waits for onViewCreated.
            binding?.let { onBindingCreated(it) }
            binding?.root
        } catch (e: Exception) {
            activity?.toast("Something went wrong. Please try again", 0)
            null
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog fragment can outlive its view, so the binding is dropped here.
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
