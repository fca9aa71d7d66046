/*
 * Checks that DataBindingUtil picks the right binding class for layouts from the app and from
 * feature modules. It also checks that a layout without binding markup gives null, and that an
 * already inflated root is bound or refused by its tag. Lookups go through DataBinderMapperImpl,
 * which the test also calls directly with a mismatched tag.
 */
package `in`.calvirio.sharechat

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.search.databinding.SpeechToTextBinding
import app.ui.binding2.PlateItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rewards.binding.RewardItemBindingImpl

/** Layouts inflated through DataBindingUtil get their bindings from the app's mapper and the modules' it depends on. */
@RunWith(RobolectricTestRunner::class)
class DataBindingMapperTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun eachModuleLayoutGetsItsBinding() {
        val topic = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item_topic, null, false)
        assertTrue(topic is PlateItemBinding)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // With attach set to true the layout is added to parent, and the binding's root is that
        // parent's first child.
        val reward = DataBindingUtil.inflate<ViewDataBinding>(inflater, moj.feature.rewards.R.layout.item_reward, parent, true)
        assertTrue(reward is RewardItemBindingImpl)
        assertEquals(parent.getChildAt(0), reward.root)
        val speech = DataBindingUtil.inflate<ViewDataBinding>(inflater, moj.feature.search.R.layout.dialog_speech_to_text, null, false)
        assertTrue(speech is SpeechToTextBinding)
        // A plain layout is no binding layout.
        assertNull(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_web_view_dialog, null, false))
    }

    @Test
    fun aRootIsBoundByItsTagAndAWrongTagIsRefused() {
        // Inflated plainly, without binding, so the root still carries the layout tag that bind
        // reads.
        val root = inflater.inflate(R.layout.item_topic, null, false)
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(root) is PlateItemBinding)
        // The binding clears the tag; a known layout's root tagged otherwise is refused by its module's mapper.
        root.tag = "layout/item_topic_1"
        // The mapper is asked for item_topic while the root's tag does not match what it expects
        // for that layout, so it throws rather than building a binding.
        assertThrows(IllegalArgumentException::class.java) {
            DataBinderMapperImpl().getDataBinder(null, root, R.layout.item_topic)
        }
        // bind goes through the same lookup and fails the same way.
        assertThrows(IllegalArgumentException::class.java) { DataBindingUtil.bind<ViewDataBinding>(root) }
    }
}
