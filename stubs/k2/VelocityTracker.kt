// Stand-ins: Compose UI's velocity tracker under minified names (Compose is not served here):
// c_2 tracks both axes (a x, b y) from base position c; each axis keeps a ring of 20 samples
// (d, with e the index last written); a_2 is a sample (a its time, b its value).
package k2

class a_2(@JvmField var a: Long, @JvmField var b: Float)

class Axis {
    @JvmField
    val d = arrayOfNulls<a_2>(20)

    @JvmField
    var e = 0
}

class c_2 {
    @JvmField
    val a = Axis()

    @JvmField
    val b = Axis()

    @JvmField
    var c = 0L
}
