@file:JvmName("ChangedBits")

package app.mlkit

import android.content.res.Resources
import android.graphics.Canvas
import android.text.Spanned
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.u0_2
import androidx.compose.ui.util.fastForEach
import c1.ta_2
import compose.runtime.z1_2
import compose.runtime.z3_2
import kotlin.math.min
import kotlin.math.sqrt
import l0.v1_2
import z1.g1_2

@JvmField
val CLOSED_STATE = dy0.a0_2("CLOSED")

internal fun createCanvas(image: z1.d_2): z1.b_2 {
    val pictureCanvas = z1.b_2()
    val picture = z1.e_2.a(image)
    val pictureRecordingCanvas = Canvas(picture)
    pictureCanvas.a = pictureRecordingCanvas

    return pictureCanvas
}

@Composable
internal fun animateValue(
    selected: Boolean,
    enabled: Boolean,
    interactionSource: q0.o_2,
    colors: ta_2,
    activeWidth: j3.f_2,
    inactiveWidth: j3.f_2
): z1_2<n0.t_2> {
    val focused = q0.j_2.a(interactionSource)
    val source = colors.d(selected, enabled, interactionSource)
    // The target width follows focus only while selected; when unselected it stays at
    // inactiveWidth and does not animate.
    val value = if (focused.value) activeWidth else inactiveWidth
    val animatedWidth: z3_2<j3.f_2> = if (selected) {
        l0.e_2.a(value, l0.k_2.f(150))
    } else {
        qo.d0_2.f0(inactiveWidth)
    }
    val color = n0.t_2(animatedWidth.value, g1_2(source.value))
    return qo.d0_2.f0(color)
}

/**
 * Applies a pointer [event] to [tracker] for the purposes of velocity tracking.
 */
fun trackVelocity(tracker: k2.c_2, event: j2.b0_2) {
    // When this check on the event passes, both axis buffers are emptied and the base value is
    // reset from event.c. Samples from before the event then no longer count.
    if (j2.n_2.b(event)) {
        tracker.c = event.c
        tracker.a.d.fill(null)
        tracker.a.e = 0
        tracker.b.d.fill(null)
        tracker.b.e = 0
    }
    // Each historical change advances tracker.c by h of its time against the previous one, so the
    // changes are walked in order before the event itself.
    var previousTime = event.g
    event.k?.fastForEach { change ->
        val timeToAdd = y1.c_2.h(change.b, previousTime)
        previousTime = change.b
        tracker.baseTimeUpdate(timeToAdd)
        val time = change.a

        val xValue = y1.c_2.e(tracker.c)
        // Each axis keeps a 20-slot ring. The index advances before the write, so index 19 wraps
        // to 0 and the oldest sample is overwritten. After a reset the first write lands in slot
        // 1.
        val xIndex = (tracker.a.e + 1) % 20
        tracker.a.e = xIndex
        val xSlot = tracker.a.d[xIndex]
        // A slot is reused once it holds a sample, so steady tracking stops allocating.
        if (xSlot == null) {
            tracker.a.d[xIndex] = k2.a_2(time, xValue)
        } else {
            xSlot.a = time
            xSlot.b = xValue
        }

        val yValue = y1.c_2.f(tracker.c)
        val yIndex = (tracker.b.e + 1) % 20
        tracker.b.e = yIndex
        val ySlot = tracker.b.d[yIndex]
        if (ySlot == null) {
            tracker.b.d[yIndex] = k2.a_2(time, yValue)
        } else {
            ySlot.a = time
            ySlot.b = yValue
        }
    }
    // The event itself is recorded last, after its historical changes, which keeps the samples in
    // time order.
    val timeToAdd = y1.c_2.h(event.c, previousTime)
    tracker.c = y1.c_2.i(tracker.c, timeToAdd)
    val eventTime = event.b

    val xValue = y1.c_2.e(tracker.c)
    val xIndex = (tracker.a.e + 1) % 20
    tracker.a.e = xIndex
    val xSlot = tracker.a.d[xIndex]
    if (xSlot == null) {
        tracker.a.d[xIndex] = k2.a_2(eventTime, xValue)
    } else {
        xSlot.a = eventTime
        xSlot.b = xValue
    }

    val yValue = y1.c_2.f(tracker.c)
    val yIndex = (tracker.b.e + 1) % 20
    tracker.b.e = yIndex
    val ySlot = tracker.b.d[yIndex]
    if (ySlot == null) {
        tracker.b.d[yIndex] = k2.a_2(eventTime, yValue)
    } else {
        ySlot.a = eventTime
        ySlot.b = yValue
    }
}

private fun k2.c_2.baseTimeUpdate(offset: Long) {
    c = y1.c_2.i(c, offset)
}

fun lerp(start: Float, stop: Float, spec: l0.v_2): Float {
    return spec.a(v1_2.b(Float.Companion)).e(l0.n_2(start), l0.n_2(stop)).a
}


/**
 * Returns a copy of this vector.
 */
internal fun l0.q_2.copyVector(): l0.q_2 {
    val vector = newVectorInstance(this)
    repeat(vector.b()) {
        vector.e(this.a(it), it)
    }
    return vector
}

/**
 * Computes the dot product (that is, the sum of the products of corresponding elements) of
 * this [FloatArray] with the [other].
 */
infix fun FloatArray.dot(other: FloatArray): Float {
    // The loop uses this array's indices, so [other] must be at least as long. Any extra elements
    // of [other] are ignored.
    var sum = 0f
    for (i in indices) {
        sum += this[i] * other[i]
    }
    return sum
}


/**
 * Creates a string from all the elements separated using [separator].
 */
internal fun List<*>.joinToString(
    separator: String
): String {
    val builder = StringBuilder()
    builder.append("")
    var count = 0
    for (index in indices) {
        val element = this[index]
        // The separator goes before every element except the first, so an empty list yields an
        // empty string.
        if (++count > 1) {
            builder.append(separator)
        }
        // A null element is appended as the text null.
        if (element == null || element is CharSequence) {
            builder.append(element as CharSequence?)
        } else if (element is Char) {
            builder.append(element)
        } else {
            builder.append(element.toString())
        }
    }
    builder.append("")
    return builder.toString()
}

fun IntArray.minDimension(): Int {
    // Expects at least four values. For [0, 0, 10, 4] the result is min(10, 4) = 4.
    return min(this[2] - this[0], this[3] - this[1])
}

fun hasSpanOfType(spanned: Spanned, clazz: Class<*>?): Boolean {
    // nextSpanTransition returns the limit when no span of clazz starts or ends after the start.
    // Starting at -1 lets a span that begins at 0 count.
    return spanned.nextSpanTransition(-1, spanned.length, clazz) != spanned.length
}

fun o2.z_2.invalidateCoordinator() {
    o2.h_2.d(this, 2).w1()
}

fun o2.z_2.invalidateLayoutNode() {
    o2.h_2.e(this).H()
}

fun newVectorInstance(vector: l0.q_2): l0.q_2 {
    return vector.c()
}

/**
 * Fits a polynomial of degree at most 2 to the first [len] points of ([x], [y]) by least
 * squares, using a QR decomposition of the Vandermonde matrix. The coefficients are written to
 * [coefficients], ordered from the lowest to the highest power.
 */
internal fun fitPolynomial(
    x:  FloatArray,
    y:  FloatArray,
    len: Int,
    coefficients:  FloatArray
) {
    require(len != 0) { "At least one point must be provided" }
    // This is the number of coefficients: one point gives a constant, two points give a line, and
    // three or more give a quadratic.
    val degree: Int = min(2, len - 1) + 1

    // Calculate the Vandermonde matrix: v[j][i] = x[i]^j.
    val v: Array<FloatArray> = Array(degree) { FloatArray(len) }
    for (i in 0 until len) {
        v[0][i] = 1f
        for (j in 1 until degree) {
            v[j][i] = v[j - 1][i] * x[i]
        }
    }

    // Orthogonalize the columns of the Vandermonde matrix (Gram-Schmidt), building Q and R.
    val q: Array<FloatArray> = Array(degree) { FloatArray(len) }
    val r: Array<FloatArray> = Array(degree) { FloatArray(degree) }
    for (i in 0 until degree) {
        val qi: FloatArray = q[i]
        val vi: FloatArray = v[i]
        for (k in 0 until len) {
            qi[k] = vi[k]
        }
        for (j in 0 until i) {
            val qj: FloatArray = q[j]
            val projection = qi dot qj
            for (k in 0 until len) {
                qi[k] -= qj[k] * projection
            }
        }
        val norm = sqrt(qi dot qi)
        // This fails when columns are dependent. For example, if every point shares one x value,
        // the x column is that value times the ones column.
        if (norm < 0.000001f) {
            throw IllegalArgumentException(
                "Vectors are linearly dependent or zero so no solution. TODO(devuser)," +
                        " actually determine what this means"
            )
        }
        val normInv = 1.0f / norm

        qi.forEachIndexed { index, _ -> qi[index] *= normInv }

        val ri = r[i]
        for (j in degree - 1 downTo 0) {
            // R is upper triangular, so entries below the diagonal are zeroed.
            if (j < i) ri[j] = 0f else ri[j] = qi dot v[j]
        }
    }

    // Solve R * coefficients = Q^T * y by back substitution.
    for (i in degree - 1 downTo 0) {
        // Coefficients are solved from the highest power down, because row i needs the ones above
        // it already known. [coefficients] must hold at least degree entries.
        coefficients[i] = q[i] dot y
        for (j in degree - 1 downTo i + 1) {
            coefficients[i] -= r[i][j] * coefficients[j]
        }
        coefficients[i] /= r[i][i]
    }
}

/**
 * Returns the resources of the current composition's context, after reading the current
 * configuration local.
 */
@Composable
internal fun currentResources(): Resources {
    // The value is discarded; the read only subscribes, so a change to this local recomposes the
    // caller and the resources stay current.
    u0_2.a_7.current
    return u0_2.b_5.current.resources
}
/**
 * Returns a long where the first 32 bits are composed of [velocity] and the last 32 bits are
 * composed of boolean [computeSecond] as one and zero value.
 */
fun packFloatAndFlag(velocity: Float, computeSecond: Boolean): Long {
    // For example, 1.0f has bits 0x3F800000, so (1.0f, true) packs to 0x3F80000000000001.
    val velocityAsBits = java.lang.Float.floatToIntBits(velocity)
    val velocityAsLong = velocityAsBits.toLong()
    // Sign extension from toLong is shifted out by shl 32, so a negative velocity leaves the low
    // half untouched.
    return (velocityAsLong shl 32) or ((if (computeSecond) 1L else 0L) and 0xffffffffL)
}

/**
 * For every 3-bit group, the middle bit becomes the OR and the high bit the AND of the two upper
 * bits of the group; all other bits are kept.
 */
fun spreadBits(inBits: Int): Int {
    // For example, a group holding 0b100 becomes 0b010, and 0b110 stays 0b110. Bit 31 lies outside
    // any full group and is kept as is.
    val middleBits = inBits and 0x12492492
    val highBits = inBits and 0x24924924
    return (inBits and 0xc9249249.toInt()) or ((highBits shr 1) or middleBits) or ((middleBits shl 1) and highBits)
}
