// Stand-in: ConstraintLayout-Compose's ConstrainScope, ConstrainedLayoutReference and linkTo under
// renamed names (not served here); a link keeps its anchor and margins, nothing is laid out.
package constraints

/** An anchor line of a layout reference. */
class Anchor(@JvmField val owner: Any, @JvmField val side: String)

/** A line of the constrained element, linked to another's anchor. */
class Anchorable {
    var link: Anchor? = null
    var margin = 0f
    var goneMargin = 0f
}

/** A layout reference: its four anchors. */
open class ConstrainedLayoutReference {
    @JvmField val start = Anchor(this, "start")
    @JvmField val top = Anchor(this, "top")
    @JvmField val end = Anchor(this, "end")
    @JvmField val bottom = Anchor(this, "bottom")
}

/** The scope a constraint block runs in: the element's lines. */
class ConstrainScope {
    @JvmField val start = Anchorable()
    @JvmField val top = Anchorable()
    @JvmField val end = Anchorable()
    @JvmField val bottom = Anchorable()
}

/** linkTo of a horizontal line, with Kotlin's default-arguments mask (bit 2: no margin given). */
object ConstraintLayoutLinks {
    @JvmStatic
    fun linkTo(line: Anchorable, anchor: Anchor, margin: Float, mask: Int) {
        // goneMargin is left unchanged, while ConstraintLayout's linkTo also takes a gone margin
        // defaulting to zero.
        line.link = anchor
        line.margin = if (mask and 2 != 0) 0f else margin
    }
}

/** linkTo of a vertical line, with Kotlin's default-arguments mask (bit 2: no margin, bit 4: no gone margin). */
object ConstraintLayoutLinks2 {
    @JvmStatic
    fun linkTo(line: Anchorable, anchor: Anchor, margin: Float, goneMargin: Float, mask: Int) {
        line.link = anchor
        line.margin = if (mask and 2 != 0) 0f else margin
        line.goneMargin = if (mask and 4 != 0) 0f else goneMargin
    }
}
