// Stand-in: Compose animation-core's tween and FiniteAnimationSpec under minified names (Compose is
// not served here); a spec keeps its timing, nothing is animated.
package l0

/**
 * Unlike Compose's tween, no easing is taken.
 */
object k_2 {
    /** tween(durationMillis, delayMillis). */
    fun <T> f(durationMillis: Int = 300, delayMillis: Int = 0): s1_2<T> = TweenSpec(durationMillis, delayMillis)
}

interface s1_2<T>

data class TweenSpec<T>(val durationMillis: Int, val delayMillis: Int) : s1_2<T>
