package app.livestream.ui7

import androidx.compose.runtime.Composer
import composable.ComposableContent
import layout.LayoutMeasurer

/**
 * Composable content lambda: emits the measurer's design elements, then the
 * wrapped content. Skips to the group end when the composer allows skipping.
 */
class ComposableContentLambda(
    private val arrangement: LayoutMeasurer,
    content: ComposableContent
) : Function2<Composer, Int, Unit> {

    private val content: Function2<Composer, Int, Unit> = content

    override fun invoke(composer: Composer, changed: Int) {
        // Parses as ((changed and 0xB) xor 2) == 0, so it skips only when the masked value is 2.
        // For example, changed 6 gives 2 and skips, while 3 gives 1 and does not.
        if (changed and 0xB xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Design elements are emitted before the wrapped content.
        arrangement.composeDesignElements(composer, 8)
        content.invoke(composer, 6)
    }
}
