package profileviews

import android.view.View

/** View binding of the profile picture's story ring. */
class StoryRingBinding(val root: View)
