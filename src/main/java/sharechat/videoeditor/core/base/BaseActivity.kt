/*
 * Base activity that inflates its view binding in onCreate and uses its root as the content view.
 * The binding stays available until onDestroy clears it.
 */
package sharechat.videoeditor.core.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.cache.LiveStreamPrefHelper

abstract class BaseActivity<B: ViewBinding> : AppCompatActivity() {

    protected abstract val bindingInflater: (LayoutInflater) -> B // Abstract inflater for the layout binding

    protected var binding: B? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, so the helper is attached before onCreate and before the
        // binding is inflated.
        LiveStreamPrefHelper.attach(this, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindingInflater.invoke(layoutInflater) // Inflate layout
        setContentView(requireNotNull(binding).root) // Set content view
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null // Clear the binding reference
    }
}
