package app.livestream.miniplayer

import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import app.livestream.ui6.ImmersiveIconsCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mini player's timed effects: controls hide after 3 s unless immersive, the sync flag follows the first frame. */
@OptIn(ExperimentalMaterialApi::class)
@RunWith(RobolectricTestRunner::class)
class MiniPlayerTasksTest {
    @Test
    fun timedEffectsApplyTheirRules() = runBlocking {
        val normalControls = mutableStateOf(false)
        val immersiveControls = mutableStateOf(false)
        val syncRequired = mutableStateOf(true)
        val firstFrame = mutableStateOf(false)
        val sheet = DismissState(DismissValue.DismissedToEnd)
        val focus = FocusRequester()

        launch { AutoHideControlsTask(normalControls, mutableStateOf("NORMAL")).execute() }
        launch { AutoHideControlsTask(immersiveControls, mutableStateOf("IMMERSIVE")).execute() }
        launch { SyncFlagUpdater(syncRequired, firstFrame).execute() }
        launch { DismissPlayerViewTask(sheet).execute() }
        launch { ImmersiveIconsCoroutine { focus }() }
        kotlinx.coroutines.delay(100)
        assertTrue(normalControls.value)
        assertEquals(DismissValue.Default, sheet.currentValue)
        kotlinx.coroutines.delay(3_200)

        assertFalse(normalControls.value)
        assertTrue(immersiveControls.value)
        assertFalse(syncRequired.value)
        assertEquals(DismissValue.DismissedToStart, sheet.currentValue)
        assertEquals(1, focus.requests)
    }
}
