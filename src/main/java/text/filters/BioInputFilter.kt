/*
 * Builds the text an edit would produce and, if that text has too many line breaks, removes breaks
 * from the typed part, starting at its end, until it is under the limit.
 */
package text.filters

import android.text.InputFilter
import android.text.Spanned

/** Keeps a bio to [MAX_LINES] lines: a line break that would make more is dropped. */
class BioInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end)
        val result = dest.subSequence(0, dstart).toString() + typed + dest.subSequence(dend, dest.length)
        // Returning null accepts the edit unchanged; fewer than 3 breaks means at most 3 lines.
        if (result.count { it == '\n' } < MAX_LINES) return null
        val kept = StringBuilder(typed)
        var breaks = result.count { it == '\n' }
        // For example, if dest has 2 breaks and "a\nb" is pasted, the result has 3, so that break
        // is removed and "ab" is inserted.
        for (i in kept.length - 1 downTo 0) {
            if (breaks < MAX_LINES) break
            if (kept[i] == '\n') {
                kept.deleteCharAt(i)
                breaks--
            }
        }
        return kept
    }

    companion object {
        const val MAX_LINES = 3
    }
}
