// Stand-in: Compose animation-core's Transition and its Segment under minified names (not served here).
package l0

class h1_2 {
    /**
     * No isTransitioningTo here, unlike Compose's Segment.
     */
    interface b_2<S> {
        val initialState: S
        val targetState: S
    }
}
