/*
 * Exercises CreatorReferralVM with an InMemoryReferralService that serves three referred users two
 * per page, a real AppDataStore and an AuthManager whose current user the tests swap. Continuation
 * functions run as intents on the view model, and the main looper is drained after each so their
 * results show up in state or effects. Effects are then read one by one from sideEffectFlow, so an
 * expected effect also proves that earlier calls emitted none.
 */
package zalvizo

import android.os.Looper
import appsflyer.AppsFlyerUtil
import backend.InMemoryReferralService
import c1.w0_2
import datastore.AppDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import moj.core.auth.AuthManager
import moj.core.auth.model.LoggedInUser
import moj.feature.creatorreferral.CreatorReferralVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import referral.ReferralAction
import referral.ReferralEffect
import referral.ReferralScreenState
import referral.ReferralVMState
import referral.ReferredUser
import shareinfo.PostPackageInfo

/** The creator referral screen: paging the referred users, redeeming and sharing the link. */
@RunWith(RobolectricTestRunner::class)
class CreatorReferralTest {
    private val service = InMemoryReferralService().apply {
        // With 3 users and a page size of 2, the first page gives u1 and u2, the second only u3,
        // and a third request adds nothing.
        pageSize = 2
        referredUsers += (1..3).map { ReferredUser("u$it", "user$it", 10) }
    }
    private val auth = AuthManager()
    private val vm = CreatorReferralVM(service, AppDataStore(RuntimeEnvironment.getApplication()), auth, AppsFlyerUtil(auth))

    /**
     * Each call is drained before returning, so tests can read state immediately afterwards.
     */
    private fun run(block: suspend SimpleSyntax<ReferralVMState, ReferralEffect>.() -> Unit) {
        vm.intent(transformer = block)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nextEffect() = runBlocking { vm.container.sideEffectFlow.first() }
    /**
     * This casts the screen state, so any test calling it must first put a ZalviZoData in place.
     */
    private fun users() = (vm.container.stateFlow.value.screenState as ReferralScreenState.ZalviZoData).paginatedList.map { it.user.userId }

    @Test
    fun pagesAppendUntilTheLastAndAFailedLoadKeepsTheList() {
        // An empty ZalviZoData is seeded first, so the loads have a list to append to and users()
        // can cast.
        vm.container.reduce { it.copy(ReferralScreenState.ZalviZoData(null, emptyList(), false, PostPackageInfo(null))) }
        service.offline = true
        // An offline load leaves the list empty and initialized false, so a failure does not count
        // as the first load.
        run { loadMoreData(vm) }
        assertEquals(emptyList<String>(), users())
        assertFalse(vm.initialized)

        service.offline = false
        run { loadMoreData(vm) }
        run { loadMoreData(vm) }
        assertEquals(listOf("u1", "u2", "u3"), users())
        // After the short second page (one user, fewer than 2) index is expected to be -1, and the
        // next load adds nothing.
        assertEquals(-1, vm.index)
        run { loadMoreData(vm) }
        assertEquals(3, users().size)
    }

    @Test
    fun redeemSendsVerifiedUsersBackAndOthersAway() {
        // With no signed-in user this emits nothing, since the first effect read afterwards is the
        // unverified user's DismissEffect.
        run { onRedeemCashContinuation(vm) }
        auth.currentUser = LoggedInUser("c1", verified = false)
        run { onRedeemCashContinuation(vm) }
        assertEquals(ReferralEffect.DismissEffect, nextEffect())
        auth.currentUser = LoggedInUser("c1", verified = true)
        run { onRedeemCashContinuation(vm) }
        assertEquals(ReferralEffect.NavigateBackEffect, nextEffect())
    }

    @Test
    fun shareLinkCarriesTheMessageOnlyForASignedInUser() {
        val app = PostPackageInfo("com.whatsapp")
        // Likewise no effect without a user, so the effect read next belongs to the signed-in
        // share.
        run { doShareLink(vm, "Join me", app) }
        auth.currentUser = LoggedInUser("c1")
        run { doShareLink(vm, "Join me", app) }
        val effect = nextEffect() as ReferralEffect.ShareTextEffect
        // The message comes first, then a space, then a link carrying the user id c1.
        assertEquals("Join me calvirio://referral?user=c1&referrer=zalvizo", effect.text)
        assertEquals(app, effect.packageInfo)
    }

    @Test
    fun closingTracksAndHidesTheSheet() {
        val actions = mutableListOf<ReferralAction>()
        val sheet = w0_2()
        // Closing is expected to report one tracking action through the callback and hide the
        // sheet's b.
        runBlocking { onCloseClickContinuation({ actions += it }, sheet) }
        assertEquals(listOf(ReferralAction.PageActionEventTrack("closed_window_clicked", "CrossButtonClicked")), actions)
        assertFalse(sheet.b.isVisible)
        run { onBackPressContinuation(vm) }
        // A back press from the view model gives ShowToastEffect.
        assertEquals(ReferralEffect.ShowToastEffect, nextEffect())
    }
}
