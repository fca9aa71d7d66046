/*
 * Feeds b0_2 events through trackVelocity into a c_2 tracker and reads the arrays it fills. Then
 * it checks three bit helpers: spreadBits, packFloatAndFlag and minDimension.
 */
package app.mlkit

import j2.b0_2
import k2.c_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The example: velocity samples of a pointer and the changed-flag bit rules composables rest on. */
class ChangedBitsTest {
    private fun offset(x: Float, y: Float) = y1.c_2.a(x, y)

    @Test
    fun aDownResetsTheSamplesAndHistoryIsRecordedBeforeTheEvent() {
        val tracker = c_2()
        trackVelocity(tracker, b0_2(100, offset(5f, 5f), true, offset(5f, 5f), false))
        // A fresh down empties both rings and writes from slot 1 at its position.
        assertEquals(5f, tracker.a.d[1]!!.b)
        assertEquals(100L, tracker.a.d[1]!!.a)

        val history = listOf(b0_2.Historical(110, offset(8f, 6f)))
        trackVelocity(tracker, b0_2(120, offset(12f, 9f), true, offset(5f, 5f), true, history))
        // The history entry at 110 lands in slot 2 before the event's own entry at 120 in slot 3.
        assertEquals(listOf(110L to 8f, 120L to 12f), (2..3).map { tracker.a.d[it]!!.a to tracker.a.d[it]!!.b })
        assertEquals(9f, tracker.b.d[3]!!.b)
        assertEquals(3, tracker.b.e)

        trackVelocity(tracker, b0_2(130, offset(0f, 0f), true, offset(0f, 0f), false))
        // This third event is built like the first. After it, e is 1 again and slot 2 is cleared.
        assertEquals(1, tracker.a.e)
        assertNull(tracker.a.d[2])
    }

    @Test
    fun bitRules() {
        // spreadBits: 0b100 in a group becomes 0b010, 0b110 stays.
        assertEquals(0b010_110, spreadBits(0b100_110))
        // The upper 32 bits hold the float bits of 1f, and bit 0 holds the true flag.
        assertEquals(0x3F80000000000001L, packFloatAndFlag(1f, true))
        assertEquals(4, intArrayOf(0, 0, 10, 4).minDimension())
    }
}
