package app.input

import android.view.View

/** Holds the view whose current context the input method manager is looked up from. */
class ContextHolder(val host: View)
