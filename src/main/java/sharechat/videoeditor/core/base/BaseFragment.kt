package sharechat.videoeditor.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.variant.AppVariant
import extensions.toast

/**
 * Base class for Fragments that provides view binding and consistent behavior.
 * 
 * This class:
 * - Properly handles view binding lifecycle
 * - Provides hooks for customization via abstract/open methods
 * - Prevents memory leaks by clearing binding references
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {
    
    // Binding for the fragment's layout - nullable to properly handle lifecycle
    protected var binding: B? = null
        private set

    protected fun hasFeatureAccess(): Boolean{
        return AppVariant.isFeatureEnabled()
    }
    
    /**
     * Function to inflate the view binding.
     * Must be implemented by subclasses.
     */
    protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B
    
    /**
     * Called after the binding is created and view is created.
     * Subclasses should implement this instead of onViewCreated.
     */
    protected open fun onBindingCreated(binding: B) {}
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return try {
            // Not attached to the container. The fragment manager adds the returned view itself.
            binding = bindingInflater.invoke(inflater, container, false)
            requireNotNull(binding).root
        } catch (e: Exception) {
            // A null view means onViewCreated is never called, so onBindingCreated does not run.
            activity?.toast("Something went wrong. Please try again", 0)
            null
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack. Clearing the binding
        // stops it holding stale views.
        binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView returned a view, so the binding is set here.
        binding?.let { onBindingCreated(it) }
    }
}
