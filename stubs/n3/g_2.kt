// Stand-in: ConstraintLayout-Compose's ConstrainScope, ConstrainedLayoutReference and anchors under
// minified names (not served here); a link keeps its anchor and margin, nothing is laid out.
package n3

import j3.f_2

/** An anchor line of a layout reference. */
data class Anchor(val owner: i_2, val side: Char)

/** A line of the constrained element, linked to another's anchor. */
class Anchorable {
    var link: Anchor? = null
        private set
    var margin: f_2 = f_2(0f)
        private set

    /** linkTo. */
    fun a(anchor: Anchor, margin: f_2 = f_2(0f)) {
        // No gone margin is taken, unlike Compose's linkTo, whose goneMargin also defaults to
        // zero.
        link = anchor
        this.margin = margin
    }
}

/** A layout reference: its anchors d, e and g. */
open class i_2 {
    val d = Anchor(this, 'd')
    val e = Anchor(this, 'e')
    val g = Anchor(this, 'g')
}

/** The scope a constraint block runs in: the parent reference c and the element's lines. */
class g_2(val c: i_2 = i_2()) {
    val d = Anchorable()
    val f = Anchorable()
    val g = Anchorable()
    val i = Anchorable()
}
