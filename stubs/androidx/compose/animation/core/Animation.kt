// Stand-in: Compose animation-core (Compose is not served here): easings, tween and infinite
// repeatable specs, Int's converter and a target-based animation that gives the value at a play time.
package androidx.compose.animation.core

fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearEasing: Easing = Easing { it }

enum class RepeatMode { Restart, Reverse }

interface AnimationSpec<T> {
    /** The fraction of the way from the initial to the target value at playTimeMillis, or null once finished. */
    fun fractionAt(playTimeMillis: Long): Float?
}

class TweenSpec<T>(val durationMillis: Int, val delay: Int, val easing: Easing) : AnimationSpec<T> {
    override fun fractionAt(playTimeMillis: Long): Float? {
        if (playTimeMillis >= delay + durationMillis) return null
        val played = (playTimeMillis - delay).coerceAtLeast(0)
        return easing.transform(if (durationMillis == 0) 1f else played.toFloat() / durationMillis)
    }
}

/**
 * The default easing here is linear, while Compose's tween defaults to FastOutSlowInEasing.
 */
fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = LinearEasing): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)

class InfiniteRepeatableSpec<T>(val animation: TweenSpec<T>, val repeatMode: RepeatMode) : AnimationSpec<T> {
    override fun fractionAt(playTimeMillis: Long): Float {
        val cycle = (animation.delay + animation.durationMillis).toLong().coerceAtLeast(1)
        val fraction = animation.fractionAt(playTimeMillis % cycle) ?: 1f
        return if (repeatMode == RepeatMode.Reverse && (playTimeMillis / cycle) % 2 == 1L) 1f - fraction else fraction
    }
}

fun <T> infiniteRepeatable(animation: TweenSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode)

/**
 * Values convert to a plain Float here, whereas Compose's converters go through an AnimationVector
 * such as AnimationVector1D.
 */
class TwoWayConverter<T>(val convertToVector: (T) -> Float, val convertFromVector: (Float) -> T)

val Int.Companion.VectorConverter: TwoWayConverter<Int> get() = TwoWayConverter({ it.toFloat() }, { Math.round(it) })

class TargetBasedAnimation<T>(
    val animationSpec: AnimationSpec<T>,
    val typeConverter: TwoWayConverter<T>,
    val initialValue: T,
    val targetValue: T,
) {
    fun getValueFromNanos(playTimeNanos: Long): T {
        val fraction = animationSpec.fractionAt(playTimeNanos / 1_000_000) ?: return targetValue
        val start = typeConverter.convertToVector(initialValue)
        return typeConverter.convertFromVector(start + (typeConverter.convertToVector(targetValue) - start) * fraction)
    }

    fun isFinishedFromNanos(playTimeNanos: Long): Boolean = animationSpec.fractionAt(playTimeNanos / 1_000_000) == null
}
