package app.ui.binding2

import androidx.recyclerview.widget.RecyclerView

/** View binding of the profile's lists row (playlistInsideTab): the RecyclerView is its own root. */
class DoubleRecyclerBinding(val root: RecyclerView, val secondRecycler: RecyclerView)
