/*
 * Exercises the story viewer under Robolectric by calling StoryViewActivity.start as a story ring
 * does, taking the queued intent from the application, building the activity from it and driving
 * the StoryViewFragment found by its tag. The story service is in-memory, so tests assert on the
 * likes, replies and reports it records, and on the login request the fragment's navigator last
 * received. The main looper is idled after each action so that posted work, such as loading the
 * next creator, fragment transactions and delayed closing, runs before the checks.
 */
package `in`.calvirio.sharechat.story

import android.os.Looper
import android.widget.TextView
import app.report.ReportReason
import backend.InMemoryStoryService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.views.sharingBottomSheet.post.PostReportBottomSheetFragment
import `in`.calvirio.sharechat.moj.reportDialog.ReportReceivedBottomSheet
import `in`.calvirio.sharechat.story.viewstory.StoryViewActivity
import `in`.calvirio.sharechat.story.viewstory.StoryViewFragment
import moj.feature.login.numberverify.countrycode.CountryCodeBottomSheet
import moj.feature.login.policy.PreLoginPolicyConsentBottomSheet
import moj.feature.login.prompt.LoginPromptFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The story viewer, opened as a story ring opens it: stories in turn, likes, replies and reports. */
@RunWith(RobolectricTestRunner::class)
class StoryViewerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so every use reads the component from the application
     * again.
     */
    private val component get() = (app as FullApplication).componentManager.generatedComponent() as AppComponent
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * storyId picks the story to start on; with null the viewer starts on the creator's first
     * story, as the first test shows. The fragment is looked up only after idling the main looper.
     */
    private fun open(userId: String, storyId: String? = null): StoryViewFragment {
        StoryViewActivity.start(app, userId, storyId, "Feed_profileIcon")
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(StoryViewActivity::class.java, intent).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentByTag("StoryViewFragment") as StoryViewFragment
    }

    /**
     * One creator's two stories are stepped through in turn, then a further step moves on to the
     * next creator.
     */
    @Test
    fun storiesRunOnToTheNextCreatorAndAreLikedRepliedToAndReported() {
        val service = component.storyServiceProvider.get() as InMemoryStoryService
        val fragment = open("u4")
        fun shown() = fragment.title.text.toString() to fragment.caption.text.toString()
        assertEquals("Kiran" to "Tea on the terrace", shown())
        fragment.move(1)
        assertEquals("Kiran" to "Fog rolling in", shown())
        fragment.move(1)
        // Reaching the next creator needs an idle before its story shows, unlike the steps within
        // one creator, which are checked without idling.
        idle()
        assertEquals("Asha" to "Race day", shown())

        fragment.likeButton.performClick()
        idle()
        // s3 is the story now on screen; the like is recorded under its id and the button label
        // changes.
        assertEquals(true, service.likes["s3"])
        assertEquals("Liked", fragment.likeButton.text.toString())

        // Replying asks for sign-in first; once signed in, the reply goes to the creator.
        fragment.replyInput.setText("Good luck")
        (fragment.requireView() as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1).performClick() }
        idle()
        // The first send, made while signed out, produces a login request tagged with the viewer's
        // referrer instead of a reply.
        assertEquals("StoryView", fragment.navigator.lastLoginRequest!!.referrer)
        // The login prompt that opens: its continue shows the policy consent, its country code the code picker; the typed
        // number is signed in once the policy is accepted.
        val prompt = fragment.childFragmentManager.findFragmentByTag("LoginPromptFragment") as LoginPromptFragment
        // The two clicks that follow hit the prompt root's children by position, so reordering
        // that layout changes what they press.
        prompt.numberInput.setText("9000000001")
        (prompt.requireView() as android.view.ViewGroup).let { it.getChildAt(2).performClick(); it.getChildAt(0).performClick() }
        idle()
        // Both sheets live in the prompt's child fragment manager, not in the viewer's.
        assertTrue(prompt.childFragmentManager.findFragmentByTag(CountryCodeBottomSheet.TAG) is CountryCodeBottomSheet)
        (prompt.childFragmentManager.findFragmentByTag("PolicyConsentBottomSheet") as PreLoginPolicyConsentBottomSheet).binding.tvDone.performClick()
        idle()
        // The text is typed again before the second send, which is made signed in.
        fragment.replyInput.setText("Good luck")
        (fragment.requireView() as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1).performClick() }
        idle()
        // Exactly one reply is stored, so the signed-out attempt left nothing behind.
        assertEquals(listOf(InMemoryStoryService.Reply(listOf("u1"), "STORY", "s3", "u1", "Good luck")), service.replies)

        // Reporting starts in the view model, which puts the report sheet among the fragment's
        // children; choosing a reason files the report for s3 and is followed by the received
        // sheet.
        fragment.viewModel.reportCreator("s3", "u1")
        idle()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<PostReportBottomSheetFragment>().single()
        sheet.onReportOptionSelected(ReportReason.NUDITY, true, false)
        idle()
        assertEquals("s3", service.reports.single().postId)
        assertTrue(fragment.childFragmentManager.fragments.any { it is ReportReceivedBottomSheet })
    }

    /**
     * Opening on s2 and stepping back shows s1; a like made there must not send the viewer back to
     * the story it was opened on.
     */
    @Test
    fun openedOnANamedStoryALikeKeepsTheStorySteppedBackTo() {
        val fragment = open("u4", "s2")
        assertEquals("Fog rolling in", fragment.caption.text.toString())
        fragment.move(-1)
        fragment.likeButton.performClick()
        idle()
        assertEquals("Tea on the terrace", fragment.caption.text.toString())
        assertEquals("Liked", fragment.likeButton.text.toString())
    }

    /**
     * An unknown creator gets a toast at once, but the activity closes only after a delay, so the
     * second check comes after advancing the looper by one second.
     */
    @Test
    fun aCreatorWithoutStoriesShowsUnavailableAndCloses() {
        val fragment = open("nobody")
        assertEquals(app.getString(R.string.unavailable_story_meta_data), ShadowToast.getTextOfLatestToast())
        assertTrue(!fragment.requireActivity().isFinishing)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(fragment.requireActivity().isFinishing)
    }

    /**
     * putPrivacy changes the matching story's post in place, and an id that matches no story
     * changes nothing.
     */
    @Test
    fun privacyChangesOnlyAKnownStory() {
        val fragment = open("u4")
        // Keeps the first story's post so changes made in place can be read without reloading.
        val post = fragment.viewModel.state.stories.data!!.first().items.first().feedItem.post!!
        // The first flag, false, becomes dmEnabled false; the share flag, true, is stored inverted
        // as shareDisabled false.
        fragment.viewModel.putPrivacy(false, true, "s1", "u4")
        idle()
        // The post keeps the inverse of the share flag it is sent.
        assertEquals(false to false, post.dmEnabled to post.shareDisabled)
        // This call passes true where the first call passed false, yet dmEnabled stays false
        // because no story has this id.
        fragment.viewModel.putPrivacy(true, null, "unknown", "u4")
        idle()
        assertEquals(false, post.dmEnabled)
    }
}
