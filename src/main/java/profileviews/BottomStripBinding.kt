package profileviews

import android.view.View

/** View binding of the profile's bottom strip as a separate layout. */
class BottomStripBinding(val root: View)
