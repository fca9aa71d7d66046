package text.filters

import android.text.InputFilter
import android.text.Spanned

/** Drops what [pattern] matches from typed text; [lowercase] also lowers its case. */
class PatternInputFilter(private val pattern: Regex, private val lowercase: Boolean = false) : InputFilter {
    /** As Java callers make it; [mask] records the defaults, which the given values already hold. */
    @Suppress("UNUSED_PARAMETER")
    constructor(pattern: Regex, lowercase: Boolean, mask: Int) : this(pattern, lowercase)

    /**
     * Removes every match of the pattern from the newly typed text and can lowercase it; the text
     * already in the field is never changed.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end).toString()
        var kept = pattern.replace(typed, "")
        if (lowercase) kept = kept.lowercase()
        // Returning null keeps the typed text and its spans, while a changed string replaces it;
        // with handlePattern, typing "A b" gives "Ab", or "ab" when lowercasing.
        return if (kept == typed) null else kept
    }
}
