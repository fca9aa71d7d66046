package profilebindings

import android.view.View
import android.widget.ImageView

/** View binding of the profile toolbar: its bell icon. */
class ProfileToolbarBinding(val root: View, val ivBellIcon: ImageView)
