// Stand-ins: Compose animation-core under minified names (Compose is not served here): q_2
// AnimationVector (a get, b size, c a new vector, e set), n_2 AnimationVector1D, v_2
// DecayAnimationSpec (a vectorizes it with a converter; the vectorized spec's e is the value a decay
// from an initial value and velocity comes to), v1_2.b Float's converter, e_2.a animateDpAsState
// (nothing is animated: the state holds the target at once).
package l0

abstract class q_2 {
    abstract fun a(index: Int): Float

    abstract fun b(): Int

    abstract fun c(): q_2

    abstract fun e(value: Float, index: Int)
}

class n_2(@JvmField var a: Float) : q_2() {
    override fun a(index: Int) = if (index == 0) a else 0f

    override fun b() = 1

    override fun c(): q_2 = n_2(0f)

    override fun e(value: Float, index: Int) {
        if (index == 0) a = value
    }
}

class Converter<T, V : q_2>(val convertToVector: (T) -> V, val convertFromVector: (V) -> T)

interface VectorizedDecay<V : q_2> {
    fun e(initialValue: V, initialVelocity: V): V
}

interface v_2 {
    fun <T, V : q_2> a(converter: Converter<T, V>): VectorizedDecay<V>
}

object v1_2 {
    @JvmStatic
    fun b(companion: Float.Companion): Converter<Float, n_2> = Converter({ n_2(it) }, { it.a })
}

object e_2 {
    @JvmStatic
    fun a(targetValue: j3.f_2, animationSpec: s1_2<j3.f_2>): compose.runtime.z3_2<j3.f_2> = compose.runtime.StateOf(targetValue)
}
