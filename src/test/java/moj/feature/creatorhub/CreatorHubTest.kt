/*
 * Robolectric tests drive the creator hub through the real app component. Each test takes services
 * from the application's generated component, opens screens through the navigator or by real
 * clicks, and checks what the in-memory backends hold afterwards. Robolectric only records a
 * started intent, so each started activity is caught from the shadow application and built by
 * hand. A settle call must follow every click that posts work to the main looper or to coroutines,
 * or the assertions read stale views.
 */
package moj.feature.creatorhub

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import app.onboarding.model.ProfileViewersEntryData
import backend.InMemoryCreatorHubService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj
import kotlinx.coroutines.runBlocking
import moj.feature.creatorhub.creatorTools.CreatorToolsBottomSheet
import moj.feature.creatorhub.featureadoption.FeatureAdoptionActivity
import moj.feature.creatorhub.inappsurvey.CreatorInAppSurveyActivity
import moj.feature.creatorhub.profileViews.view.ProfileViewsEntryBottomSheet
import moj.feature.creatorhub.profileViews.view.ProfileViewsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.onboarding.model.FeatureAdoptionData
import moj.feature.login.SignInSteps

/** The creator hub as the profile and its navigator open it: the tools sheet, the analytics, the viewers entry, winners, features. */
@RunWith(RobolectricTestRunner::class)
class CreatorHubTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.generatedComponent() as AppComponent
    /**
     * A getter, so each use asks the provider again rather than keeping one instance in the test.
     */
    private val navigator get() = component.galtaNoNavigatorProvider.get()

    /**
     * Idles the main looper five times with short sleeps, so work that finishes off the main
     * thread can post its results and have them run; a single idle can miss results that arrive
     * after it.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Takes the next intent the application started, asserts that it targets T, then builds T from
     * that same intent and settles it; the test fails here if no activity of that class was
     * started.
     */
    private inline fun <reified T : Activity> startedActivity(): T =
        Robolectric.buildActivity(T::class.java, shadowOf(app).nextStartedActivity.also { assertEquals(T::class.java.name, it.component!!.className) })
            .setup().get().also { settle() }

    @Test
    fun theOwnProfilesCreatorHubButtonOpensTheAnalyticsThroughTheToolsSheet() {
        // Signs in as u1 so that the profile opened next is the user's own, which is what makes
        // the creator hub button lead to the tools sheet.
        SignInSteps.withNumber("9000000001") // u1
        navigation2.NavigationUtils.openProfile(app, "u1", "self")
        val profile = startedActivity<FragmentLauncherActivity>().supportFragmentManager.fragments.first() as ProfileFragmentMoj
        // The tools sheet is added as a child fragment of the profile, so it is looked up in the
        // child fragment manager by its tag after settling.
        profile.binding2!!.btnGaltaNo.performClick()
        settle()
        val sheet = profile.childFragmentManager.findFragmentByTag("CreatorToolsBottomSheet") as CreatorToolsBottomSheet
        sheet.requireView().requireViewById<Button>(R.id.btn_creator_hub).performClick()
        val hub = startedActivity<CreatorAnalyticsActivity>()
        val analytics = hub.supportFragmentManager.findFragmentById(R.id.fragment_container) as CreatorAnalyticsFragment
        // The summary text is built from the post count the in-memory backend returns for this
        // user, here two.
        assertEquals("2 posts", analytics.summary.text.toString())
    }

    @Test
    fun theViewersEntryCountsEveryViewerAndOpensTheirList() {
        val host = Robolectric.buildActivity(CreatorAnalyticsActivity::class.java).setup().get()
        val entry = runBlocking { navigator.fetchAnalyticsSummary() }
        // The entry carries no first value and a viewer count of five, and this same object is
        // handed to the dialog below.
        assertEquals(ProfileViewersEntryData(null, 5), entry)
        // The entry sheet is added under the tools sheet's tag, so the lookup below uses that tag
        // but casts to ProfileViewsEntryBottomSheet.
        navigator.showAnalyticsDialog(host.supportFragmentManager, entry, true)
        settle()
        val sheet = host.supportFragmentManager.findFragmentByTag("CreatorToolsBottomSheet") as ProfileViewsEntryBottomSheet
        assertEquals("5 people viewed your profile", sheet.requireView().requireViewById<TextView>(R.id.tv_count).text.toString())
        sheet.requireView().requireViewById<Button>(R.id.btn_see_all).performClick()
        startedActivity<ProfileViewsListActivity>()
    }

    @Test
    fun onlyTheLeaderboardsFirstHasAWinnerPage() = runBlocking {
        // Only u1 gets a winner page, with rank 1 and score 300 in its JSON and a leaderboard
        // landing; "me" ranks second, so it gets none, and neither does an unknown id.
        val winner = navigator.getWinnerPageData("u1")!!
        assertEquals("""{"rank":1,"score":300}""", winner.data)
        assertEquals("leaderboard", winner.buttonLandingType)
        assertNull(navigator.getWinnerPageData("me"))
        assertNull(navigator.getWinnerPageData("nobody"))
        assertEquals(2, navigator.fetchFollowerInfo("me").rank)
    }

    @Test
    fun aFeatureTakenUpIsOfferedNoMore() {
        // The status for post 1 is an adoption offer, handed to the screen under the
        // FEATURE_ADOPTION_DATA extra.
        val offered = runBlocking { navigator.fetchPostStatus(1L) } as FeatureAdoptionData
        val intent = android.content.Intent(app, FeatureAdoptionActivity::class.java).putExtra("FEATURE_ADOPTION_DATA", offered)
        val screen = Robolectric.buildActivity(FeatureAdoptionActivity::class.java, intent).setup().get()
        screen.requireViewById<Button>(R.id.btn_cta).performClick()
        settle()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("lens", shadowOf(screen).resultIntent.getStringExtra("FEATURE_NAME"))
        // After lens was taken up, the next status for the same post offers live instead, so an
        // adopted feature is not offered again.
        assertEquals("live", (runBlocking { navigator.fetchPostStatus(1L) } as FeatureAdoptionData).featureName)
    }

    @Test
    fun theSurveySendsThePickedAnswerWithItsSource() {
        val host = Robolectric.buildActivity(CreatorAnalyticsActivity::class.java).setup().get()
        // Opening the creatorHub native screen starts the survey, and that name travels with it as
        // the source recorded beside the answer.
        navigator.openNativeScreen(host, "creatorHub")
        val survey = Robolectric.buildActivity(CreatorInAppSurveyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val submit = survey.requireViewById<Button>(R.id.btn_submit)
        // Submit stays disabled until an answer is picked.
        assertEquals(false, submit.isEnabled)
        survey.requireViewById<android.widget.RadioButton>(R.id.rb_answer_okay).performClick()
        submit.performClick()
        settle()
        // Answers are stored as source and label pairs, so picking the okay button records the
        // pair creatorHub and Somewhat useful.
        assertEquals(listOf<Pair<String?, String>>("creatorHub" to "Somewhat useful"),
            (component.creatorHubServiceProvider.get() as InMemoryCreatorHubService).surveyAnswers)
        assertEquals(true, survey.isFinishing)
    }
}
