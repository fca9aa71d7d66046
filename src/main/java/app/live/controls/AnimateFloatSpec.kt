/*
 * Returns a Float spec that runs for 600 ms after a 100 ms delay, whatever argument it is passed.
 */
package app.live.controls

import l0.h1_2
import l0.k_2
import l0.s1_2

object AnimateFloatSpec : (h1_2.b_2<*>) -> s1_2<Float> {
    override fun invoke(p1: h1_2.b_2<*>): s1_2<Float> {
        return k_2.f(durationMillis = 600, delayMillis = 100)
    }
}
