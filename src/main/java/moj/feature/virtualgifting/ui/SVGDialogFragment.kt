/*
 * Builds a gift tray dialog. onViewCreated takes the app component from the application. It then
 * shows the gifts at once, or, for a signed-out user, opens sign-in and waits for the login state
 * to leave LoggedOut. showGifts makes the view model with its own factory and gives it the post
 * and creator ids from the arguments. It keeps a button list in step with the gifts flow and sets
 * up the Compose gifting bar. The bar's callbacks lead to playGift, openRnScreen, sign-in or
 * dismiss, and the view model's lastResponse ties a sent gift to its animation.
 */
package moj.feature.virtualgifting.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.gift.ui.UiAction
import app.gift.ui.VirtualGiftingBar
import app.gift.ui.launchLoginV2
import app.gift.ui.showGiftAnimation
import app.profile.ring.hideView
import app.profile.ring.showView
import component.AppComponent
import compose.runtime.Composer
import `in`.calvirio.sharechat.FullApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moj.core.auth.model.LoginState
import moj.feature.virtualgifting.R
import navigation2.NavigationUtils
import org.json.JSONObject

/**
 * The virtual gift tray for a post: its gifting bar sends a gift from the sender's coins (bought
 * through billing, which is not here), then plays the gift and moves on to the creator's leaderboard,
 * or first prompts to view the chat the gift opened. Gifting needs a signed-in user: without one,
 * the tray asks for sign-in and lists the gifts once signed in; a sender short of coins is sent to the wallet.
 */
class SVGDialogFragment : DialogFragment() {

    /** The player this tray was opened over. */
    var playerController: Any? = null

    /** Opens the sign-in screen. */
    var navigator = NavigationUtils()

    /**
     * Set only in showGifts, so for a signed-out user it stays unset until sign-in completes;
     * playGift and sendCloseEvent read it and throw UninitializedPropertyAccessException before
     * then.
     */
    lateinit var viewModel: VirtualGiftingViewModel
    /**
     * Assigned first thing in onViewCreated; the auth check, the view model factory and
     * onLeaderboardClick all read it.
     */
    private lateinit var component: AppComponent

    /**
     * Prefers creator_handle, falls back to creator_id, and is empty when both are missing or
     * there are no arguments; e.g. only creator_id "42" gives "42".
     */
    val creatorHandleName: String
        get() = arguments?.getString("creator_handle") ?: arguments?.getString("creator_id").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_virtual_gifting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The casts throw ClassCastException unless the application is a FullApplication whose
        // component is an AppComponent.
        component = (requireActivity().application as FullApplication).componentManager.generatedComponent() as AppComponent
        val postId = arguments?.getString("entity_id").orEmpty()
        // The title is formatted with the entity_id argument, which is empty when that argument is
        // absent.
        view.requireViewById<TextView>(R.id.gift_title).text = getString(R.string.gifts_for, postId)
        val authManager = component.authManagerProvider.get()
        // When signed out, the coroutine opens sign-in and then suspends until the login state
        // stream yields anything but LoggedOut; the gifts appear only after that, and never if
        // lifecycleScope is cancelled first.
        if (!authManager.isUserLoggedIn()) {
            lifecycleScope.launch {
                launchLoginV2(this@SVGDialogFragment)
                authManager.loginStateListener.first { it != LoginState.LoggedOut }
                showGifts(view, postId)
            }
            // Returning here keeps showGifts from running a second time when the user is signed
            // out.
            return
        }
        showGifts(view, postId)
    }

    /** The tray of a signed-in sender: the gifts, each sent by a tap, and the gifting bar. */
    private fun showGifts(view: View, postId: String) {
        // A factory is needed because the view model takes constructor arguments.
        // ViewModelProvider returns the instance already in this fragment's store if there is one,
        // so the factory runs only when none exists.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                VirtualGiftingViewModel(component.giftingServiceProvider.get(), component.authManagerProvider.get()) as T
        })[VirtualGiftingViewModel::class.java]
        // Both ids are written on every call, so an existing view model picks up the current
        // arguments; send reads them for each gift.
        viewModel.postId = postId
        viewModel.creatorId = arguments?.getString("creator_id").orEmpty()

        // This list of buttons and the Compose bar below are two separate views of the same gifts.
        val list = view.requireViewById<LinearLayout>(R.id.gift_list)
        lifecycleScope.launch {
            // Each gifts emission rebuilds the list: the old buttons are removed and one button
            // per gift is added. A StateFlow never completes, so this runs until lifecycleScope is
            // cancelled.
            viewModel.gifts.collect { gifts ->
                list.removeAllViews()
                gifts.forEachIndexed { index, gift ->
                    list.addView(Button(requireContext()).apply {
                        text = "${gift.name} (${gift.price})"
                        // A tap always sends quantity 1 with the gift's index in the current list;
                        // the outcome comes back through uiEffectFlow, not as a return value.
                        setOnClickListener { viewModel.onAction(UiAction.SendGift(gift, 1, index)) }
                    })
                }
            }
        }
        // uiState is the gifts value read when this content runs, not the flow. onSendGift ignores
        // its six arguments and always opens the wallet. Dismiss and retry both just close the
        // tray.
        view.requireViewById<ComposeView>(R.id.gift_bar).setContent { _: Composer?, _: Int? ->
            VirtualGiftingBar(
                uiState = viewModel.gifts.value,
                onAction = viewModel::onAction,
                uiEffectFlow = viewModel.uiEffectFlow,
                onTextClick = { openRnScreen(JSONObject().put("path", it)) },
                onMessageClick = {
                    lifecycleScope.launch {
                        // dismiss runs only once launchLoginV2 returns, so the tray closes after
                        // sign-in has been handed off.
                        launchLoginV2(this@SVGDialogFragment)
                        dismiss()
                    }
                },
                onSendGift = { _, _, _, _, _, _ -> openRnScreen(JSONObject().put("path", "/wallet")) },
                onDismissButtonClick = ::dismiss,
                onRetryButtonClick = ::dismiss,
                onGiftSent = { playGift(it.giftMsg, it.animationDuration) },
                onGiftReceived = { playGift(it.giftThumb, GIFT_COMMENT_ANIMATION_MS) },
            )
        }
    }

    /** Plays the gift sent (its message, for its duration), then closes it and moves on. */
    private fun playGift(message: String, duration: Long) {
        // requireView throws if the view is gone, and the cast throws unless the root is a
        // ViewGroup.
        val root = requireView() as ViewGroup
        val animation = root.requireViewById<TextView>(R.id.animation)
        animation.text = message
        // The text is shown at once, whether or not a send response has been stored.
        showView(animation)
        // With no stored response the method stops here: the message stays shown and no gift
        // animation follows.
        val response = viewModel.lastResponse ?: return
        lifecycleScope.launch {
            // The response was captured before the wait, so a later send can't swap it. E.g. a
            // sent gift with animationDuration 3000 waits 3 s, and a received one waits
            // GIFT_COMMENT_ANIMATION_MS, 1 s, before showGiftAnimation.
            delay(duration)
            showGiftAnimation(root, response)
        }
    }

    /** Tells the host the gift tray is closing, with the post it was open on. */
    fun sendCloseEvent() {
        // Goes to whatever listener is registered on parentFragmentManager for CLOSE_EVENT, with
        // the post id under entity_id, the key it arrived under.
        parentFragmentManager.setFragmentResult(CLOSE_EVENT, bundleOf("entity_id" to viewModel.postId))
    }

    /** Opens the live leaderboard, where the gift counts, and closes the tray. */
    fun onLeaderboardClick() {
        // The leaderboard goes through the component's deep link handler rather than openRnScreen,
        // and the tray closes once the link is handed over.
        component.deepLinkHandlerProvider.get().handleLink(requireContext(), Uri.parse(LEADERBOARD_LINK))
        dismiss()
    }

    /** Hides the chat prompt and opens the chat with the creator that the gift opened. */
    suspend fun showSnackBarContinuation() {
        hideView(requireView().requireViewById<View>(R.id.viewChatSnackBar))
        // creatorId comes from the creator_id argument that showGifts stored, so it is empty if
        // that argument was missing.
        openRnScreen(JSONObject().put("path", "/chat").put("userId", viewModel.creatorId))
    }

    /**
     * Adds referrer to the given object itself, then wraps it; e.g. path /wallet becomes
     * {"screenData":{"path":"/wallet","referrer":"gift_tray"}} as a string, with creatorHandleName
     * as the last argument.
     */
    private fun openRnScreen(screen: JSONObject) {
        NavigationUtils.Navigator.openRnScreen(requireContext(), NavigationUtils.helper,
            JSONObject().put("screenData", screen.put("referrer", "gift_tray")).toString(), creatorHandleName)
    }

    companion object {
        /**
         * The result key that sendCloseEvent sets on the parent fragment manager.
         */
        const val CLOSE_EVENT = "virtual_gifting_close"
        const val LEADERBOARD_LINK = "https://calvirio.in/liveleaderboard?referrer=gift_tray"
        /**
         * The wait before a received gift's animation, in milliseconds.
         */
        const val GIFT_COMMENT_ANIMATION_MS = 1000L
    }
}
