// Stand-ins: Compose foundation's interaction source (o_2) and collectIsFocusedAsState (j_2.a)
// under minified names (Compose is not served here): a source keeps whether it is focused.
package q0

import compose.runtime.z3_2

/**
 * Focus is a plain flag; j_2.a's state keeps the flag's value at the call, unlike Compose, where
 * it follows focus changes.
 */
class o_2 {
    var focused = false
}

object j_2 {
    @JvmStatic
    fun a(source: o_2): z3_2<Boolean> = compose.runtime.StateOf(source.focused)
}
