// Stand-in: a Compose Material colours holder under a minified name (Compose is not served here):
// d gives the indicator colour (packed) for the selected and enabled state and interaction source.
package c1

interface ta_2 {
    fun d(selected: Boolean, enabled: Boolean, interactionSource: q0.o_2): compose.runtime.z3_2<Long>
}
