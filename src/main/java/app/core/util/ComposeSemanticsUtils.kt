/*
 * Chains the string "semantics:" plus tag onto the given value through then; tag "send" adds
 * "semantics:send".
 */
package app.core.util

import androidx.compose.ui.e_2

/** Tags a composable for the accessibility and test tools, under [tag]. */
object ComposeSemanticsUtils {
    @JvmStatic
    fun withSemanticsTag(modifier: e_2, tag: String): e_2 = modifier.then("semantics:$tag")
}
