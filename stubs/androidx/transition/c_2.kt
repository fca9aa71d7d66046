// Stand-in: androidx.transition's Fade under its minified name, with its addTarget (b) and duration
// (d) under theirs; hands on to the real Fade.
package androidx.transition

import android.view.View

class c_2(fadingMode: Int) : Fade(fadingMode) {
    fun b(target: View): Transition = addTarget(target)

    var d: Long
        get() = duration
        set(value) {
            setDuration(value)
        }
}

/** TransitionManager under its minified name. */
object l_2 {
    @JvmStatic
    fun a(sceneRoot: android.view.ViewGroup, transition: Transition?) = TransitionManager.beginDelayedTransition(sceneRoot, transition)
}
