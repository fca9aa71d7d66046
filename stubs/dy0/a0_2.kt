// Stand-in: kotlinx.coroutines' internal Symbol under a minified name: a named marker value.
package dy0

class a0_2(@JvmField val a: String) {
    override fun toString() = "<$a>"
}
