/*
 * Shows one centred text view as the whole tab. It has no state, arguments or loading, so a
 * recreated fragment always shows the same empty message.
 */
package `in`.calvirio.sharechat.home.profilemoj.savedproducts

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import `in`.calvirio.sharechat.R

/** The profile's saved products tab. The shop's products are not part of this app, so it shows that none are saved. */
class SavedProductsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setText(R.string.saved_products_empty)
        }
}
