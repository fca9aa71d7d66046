/*
 * Builds the button from a Robolectric attribute set and checks the state and label each
 * block_state value gives. Only "unblocked" yields the unblocked state; any other value, or none,
 * keeps the button blocked.
 */
package moj.feature.privacy

import moj.feature.privacy.ui.views.BlockButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The block button takes its state from the layout's block_state and offers the opposite action. */
@RunWith(RobolectricTestRunner::class)
class BlockButtonTest {
    /**
     * A null state adds no attribute at all, so this case covers a layout that leaves block_state
     * out.
     */
    private fun button(state: String?) = BlockButton(
        RuntimeEnvironment.getApplication(),
        Robolectric.buildAttributeSet().apply { if (state != null) addAttribute(R.attr.block_state, state) }.build(),
    )

    @Test
    fun theLayoutStateChoosesTheActionAndUnknownStatesKeepBlocked() {
        assertEquals(BlockButton.BlockState.UNBLOCKED, button("unblocked").state)
        assertEquals("Block", button("unblocked").text.toString())
        // "muted" stands for a value the button does not know, and it must end up blocked just
        // like a missing one.
        for (state in listOf(null, "blocked", "muted")) {
            val button = button(state)
            assertEquals(BlockButton.BlockState.BLOCKED, button.state)
            assertEquals("Unblock", button.text.toString())
        }
    }
}
