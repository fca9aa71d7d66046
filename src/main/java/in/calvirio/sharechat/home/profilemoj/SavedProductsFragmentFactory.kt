/*
 * A stateless object that returns a new SavedProductsFragment on every call, never a shared
 * instance.
 */
package `in`.calvirio.sharechat.home.profilemoj

import androidx.fragment.app.Fragment
import `in`.calvirio.sharechat.home.profilemoj.savedproducts.SavedProductsFragment

internal object SavedProductsFragmentFactory : Function0<Fragment> {
    override fun invoke(): Fragment = SavedProductsFragment()
}
