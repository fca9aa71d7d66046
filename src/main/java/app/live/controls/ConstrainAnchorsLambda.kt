/*
 * Calls a on four members of the passed g_2: three with fields of the stored anchor, and g with
 * p1.c.e and f_2(16f).
 */
package app.live.controls

import j3.f_2
import n3.g_2
import n3.i_2

class ConstrainAnchorsLambda(
    val anchor: i_2,
) : (g_2) -> Unit {
    override fun invoke(p1: g_2) {
        p1.f.a(anchor.d)
        p1.d.a(anchor.e)
        p1.g.a(p1.c.e, f_2(16f))
        p1.i.a(anchor.g)
    }
}
