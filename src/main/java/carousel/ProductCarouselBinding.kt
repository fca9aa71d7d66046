package carousel

import android.view.View

/** The binding of a product carousel: its root view. */
class ProductCarouselBinding(val root: View)
