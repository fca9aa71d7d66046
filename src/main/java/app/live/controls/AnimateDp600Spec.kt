/*
 * Returns a spec built with a 600 ms duration and ignores the argument it is passed.
 */
package app.live.controls

import j3.f_2
import l0.h1_2
import l0.k_2
import l0.s1_2

object AnimateDp600Spec : (h1_2.b_2<*>) -> s1_2<f_2> {
    override fun invoke(p1: h1_2.b_2<*>): s1_2<f_2> {
        return k_2.f(durationMillis = 600)
    }
}
