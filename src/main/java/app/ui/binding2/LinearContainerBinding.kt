package app.ui.binding2

import androidx.appcompat.widget.LinearLayoutCompat

/** View binding of the profile's no-post tooltip (tooltip_no_post). */
class LinearContainerBinding(val rootLayout: LinearLayoutCompat)
