// Stand-ins: Compose UI's modifier node internals under minified names (Compose's renderer is not
// rebuilt): z_2 a node with its coordinator and layout node, h_2.d/e find them; w1 asks the
// coordinator's layer to draw again, H the layout node to measure again. Nothing is drawn.
package o2

open class z_2 {
    val coordinator = Coordinator()
    val layoutNode = LayoutNode()

    class Coordinator {
        var layerInvalidated = false
        fun w1() {
            layerInvalidated = true
        }
    }

    class LayoutNode {
        var measureInvalidated = false
        fun H() {
            measureInvalidated = true
        }
    }
}

object h_2 {
    /**
     * Ignores kind; Compose picks the coordinator by that node kind.
     */
    @JvmStatic
    fun d(node: z_2, kind: Int): z_2.Coordinator = node.coordinator

    @JvmStatic
    fun e(node: z_2): z_2.LayoutNode = node.layoutNode
}
