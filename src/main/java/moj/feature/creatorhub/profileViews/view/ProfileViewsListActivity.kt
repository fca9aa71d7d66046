/*
 * Builds its screen in code (title, status text, action button, about button and viewer list) and
 * lets ProfileViewsListVM drive it. While the activity is at least STARTED it collects three
 * flows: store state, drawn by render; the viewer list from viewModel.scope, pushed into
 * ViewersAdapter; and side effects, turned into navigation by onEvent. User actions go only to the
 * view model, which answers by changing state or emitting events. Only the first creation asks for
 * the opening screen; a recreated activity keeps the view model's retained state.
 */
package moj.feature.creatorhub.profileViews.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.model.ViewerItem
import app.profileviews.ProfileNavigationEvent
import app.profileviews.ProfileViewsScreenState
import app.ui.profile.ProfileCta
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.notifications.ui.NotificationsMessagesActivity
import kotlinx.coroutines.launch
import moj.feature.creatorhub.profileViews.viewmodel.ProfileViewsListVM

/** Who viewed the user's profile: the guidelines, the viewers with follow and message, and the view history switch. */
class ProfileViewsListActivity : AppCompatActivity() {
    /**
     * Built once per ViewModelStore, so it survives rotation; each repository is wrapped in lazy,
     * so its provider is queried only on first use.
     */
    val viewModel: ProfileViewsListVM by viewModels {
        viewModelFactory {
            initializer {
                // Requires the application to be a FullApplication whose generated component is an
                // AppComponent; otherwise the casts throw.
                val app = (application as FullApplication).generatedComponent() as AppComponent
                ProfileViewsListVM(lazy { app.galtaNoRepositoryProvider.get() }, lazy { app.eventStorageProvider.get() },
                    lazy { app.coreUserRepositoryProvider.get() })
            }
        }
    }

    lateinit var status: TextView
    lateinit var action: Button
    lateinit var about: Button
    lateinit var list: RecyclerView
    /**
     * One adapter for the activity; the list and the viewer flow both use this instance.
     */
    private val adapter = ViewersAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = TextView(this).apply { setPadding(32, 32, 32, 16) }
        action = Button(this)
        about = Button(this).apply { setText(R.string.profile_views_about); setOnClickListener { viewModel.openGuidelines() } }
        list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(context); adapter = this@ProfileViewsListActivity.adapter }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.profile_views_title); textSize = 20f; setPadding(32, 32, 32, 0) })
            listOf(status, action, about).forEach { addView(it) }
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // Back is consumed by the view model; the activity finishes only when a Dismiss or Exit
        // event comes back.
        onBackPressedDispatcher.addCallback(this) { viewModel.onBackPressed() }
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start, when the state flows
            // deliver their latest value again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.container.stateFlow.collect { render(it.screenState) } }
                launch { viewModel.scope.collect { adapter.viewers = it; adapter.notifyDataSetChanged() } }
                // The cast assumes every side effect is a ProfileNavigationEvent; any other type
                // throws.
                launch { viewModel.container.sideEffectFlow.collect { onEvent(it as ProfileNavigationEvent) } }
            }
        }
        // Skipped on restore so retained state is not reloaded; false means the guidelines are not
        // skipped.
        if (savedInstanceState == null) viewModel.loadOpeningScreen(false)
    }

    private fun render(screen: ProfileViewsScreenState) {
        // Loading hides the action; about shows only on the main list; the list shows only on the
        // main list with history on.
        action.visibility = if (screen is ProfileViewsScreenState.LoadingState) View.GONE else View.VISIBLE
        about.visibility = if (screen is ProfileViewsScreenState.MainListState) View.VISIBLE else View.GONE
        list.visibility = if (screen is ProfileViewsScreenState.MainListState && !screen.historyOff) View.VISIBLE else View.GONE
        // Reset on every render because only the main-list branch disables the action while an
        // update is pending.
        action.isEnabled = true
        when (screen) {
            ProfileViewsScreenState.LoadingState -> status.setText(R.string.profile_views_loading)
            ProfileViewsScreenState.ErrorState -> {
                status.setText(R.string.profile_views_error)
                action.setText(R.string.profile_views_retry)
                // Listeners are replaced on each render, so a tap always acts on the state last
                // drawn.
                action.setOnClickListener { viewModel.loadOpeningScreen(false) }
            }
            is ProfileViewsScreenState.OnboardingListState -> {
                status.setText(R.string.profile_views_guidelines)
                action.setText(if (screen.showBottomCta) R.string.profile_views_turn_on else R.string.profile_views_back_to_list)
                // With showBottomCta the button turns history on (fromList false); without it the
                // button only returns to the list.
                action.setOnClickListener { if (screen.showBottomCta) viewModel.onHistoryChanged(true, false) else viewModel.onListClicked() }
            }
            is ProfileViewsScreenState.MainListState -> {
                status.text = if (screen.historyOff) getString(R.string.profile_views_history_off) else ""
                action.setText(if (screen.historyOff) R.string.profile_views_turn_on else R.string.profile_views_turn_off)
                action.isEnabled = !screen.isUpdating
                // historyOff is passed as enabled, so the button flips the setting: with history
                // off it sends true, with history on it sends false.
                action.setOnClickListener { viewModel.onHistoryChanged(screen.historyOff, true) }
            }
        }
    }

    private fun onEvent(event: ProfileNavigationEvent) {
        when (event) {
            ProfileNavigationEvent.Dismiss, ProfileNavigationEvent.Exit -> finish()
            // Back reloads the opening screen with the guidelines skipped instead of closing.
            ProfileNavigationEvent.Back -> viewModel.loadOpeningScreen(true)
            is ProfileNavigationEvent.OpenChatScreen -> NotificationsMessagesActivity.launch(this, event.userId, "profile_views")
            is ProfileNavigationEvent.OpenProfileScreen -> navigation2.NavigationUtils.openProfile(this, event.userId, "profile_views")
        }
    }

    /** A viewer's row: the name and handle (a tap opens the profile), follow and message. */
    inner class ViewersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var viewers: List<ViewerItem> = emptyList()

        override fun getItemCount() = viewers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(Button(context))
                addView(Button(context).apply { setText(R.string.profile_views_message) })
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewer = viewers[position]
            val row = holder.itemView as LinearLayout
            // Only the string "1" counts as followed; null or any other value shows the follow
            // button.
            val followed = viewer.followStatus == "1"
            (row.getChildAt(0) as TextView).text = "${viewer.name}\n@${viewer.handle}"
            (row.getChildAt(1) as Button).apply {
                setText(if (followed) R.string.profile_views_following else R.string.profile_views_follow)
                // A followed viewer's button is disabled, so follow is not sent again from a bound
                // row.
                isEnabled = !followed
                // bindingAdapterPosition is read at click time, so it follows moves since binding
                // and is -1 for a removed row.
                setOnClickListener { viewModel.onCtaClick(ProfileCta.FOLLOW, viewer.userId, holder.bindingAdapterPosition) }
            }
            row.getChildAt(2).setOnClickListener { viewModel.onCtaClick(ProfileCta.MESSAGE, viewer.userId, holder.bindingAdapterPosition) }
            row.setOnClickListener { viewModel.onCtaClick(ProfileCta.PROFILE_OPEN, viewer.userId, holder.bindingAdapterPosition) }
            // Binding the last row asks for the next page; post defers the call until after the
            // current bind.
            if (position == viewers.size - 1) list.post { viewModel.onListEnd() }
        }
    }

    companion object {
        /** Opens the profile views of user [id]. */
        fun start(id: String?, context: Context, showAnalytics: Boolean, isSelfProfile: Boolean) {
            val intent = Intent(context, ProfileViewsListActivity::class.java)
                .putExtra("USER_ID", id).putExtra("SHOW_ANALYTICS", showAnalytics).putExtra("IS_SELF_PROFILE", isSelfProfile)
            // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, or startActivity
            // throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
