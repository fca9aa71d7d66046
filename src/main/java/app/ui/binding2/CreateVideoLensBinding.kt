package app.ui.binding2

import android.view.View
import android.widget.TextView

/** The views of a post's create-with-this-lens button. */
class CreateVideoLensBinding(val root: View, val tvUseLens: TextView)
