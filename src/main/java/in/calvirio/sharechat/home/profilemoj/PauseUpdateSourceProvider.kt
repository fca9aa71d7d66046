/*
 * Adapts a fragment provider into a ViewModelStoreOwner source by casting each result, so a result
 * that is not an owner throws ClassCastException.
 */
package `in`.calvirio.sharechat.home.profilemoj

import androidx.lifecycle.ViewModelStoreOwner

class PauseUpdateSourceProvider(
    private val provider: moj.feature.privacy.ui.blockuser.FragmentProvider,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
