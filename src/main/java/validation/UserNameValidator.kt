/*
 * Checks a handle against the length, character and dot rules in that order and returns the string
 * resource id of the first rule it fails.
 */
package validation

import text.patterns.TextPatterns

/** The rules of a profile's handle. */
object UserNameValidator {
    const val MIN_HANDLE_LENGTH = 4
    const val MAX_HANDLE_LENGTH = 24

    /**
     * The message of the first rule [handle] breaks, or null when it keeps them all: 4 to 24
     * characters, only letters, digits, dots and underscores, and no dot at either end.
     */
    fun handleError(handle: String): Int? = when {
        // Length is checked first, so "a.b" fails here and never reaches the dot rule.
        handle.length !in MIN_HANDLE_LENGTH..MAX_HANDLE_LENGTH -> `in`.calvirio.sharechat.R.string.moj_handlename_invalid_error
        // Any match of handlePattern anywhere in the handle fails it.
        TextPatterns.handlePattern.containsMatchIn(handle) -> `in`.calvirio.sharechat.R.string.handle_invalid_chars
        handle.startsWith('.') || handle.endsWith('.') -> `in`.calvirio.sharechat.R.string.handle_starts_with_dot
        else -> null
    }
}
