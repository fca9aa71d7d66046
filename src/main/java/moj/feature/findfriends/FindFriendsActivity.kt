/*
 * Builds the find-friends screen in code and drives it from FindFriendsVM. Taps and row binds
 * become FindFriendsAction values passed to onAction, and each uiState the view model publishes is
 * redrawn by render. The view model is built lazily from the application's component on first
 * access. Its side effects are handled by ObserveSideEffectsCollector, started in onCreate. The
 * sign-in launcher and the contacts prompt also report back through onAction, so every user-facing
 * path ends in the view model.
 */
package moj.feature.findfriends

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.findfriends.jobs.ObserveSideEffectsCollector
import app.findfriends2.ChatMessagesInteractor
import app.findfriends2.FindFriendsAnalytics
import app.findfriends2.FriendActionType
import app.findfriends2.SuggestionsRepository
import app.model.Referrer
import component.AppComponent
import findfriends.FindFriendsAction
import findfriends.FindFriendsUiState
import findfriends.SuggestionUIMeta
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import kotlinx.coroutines.launch

/** Find friends: suggested users, each with follow, follow back or message; contacts synced once allowed. */
class FindFriendsActivity : AppCompatActivity() {
    /**
     * Resolved through viewModels, so one FindFriendsVM is kept per activity across configuration
     * changes. The service is fetched when the initializer runs, while the repositories,
     * analytics, auth manager and user repository are built only on first use.
     */
    val viewModel: Lazy<FindFriendsVM> = viewModels {
        viewModelFactory {
            initializer {
                val app = (application as FullApplication).generatedComponent() as AppComponent
                val service = app.findFriendsServiceProvider.get()
                FindFriendsVM(lazy { SuggestionsRepository(service) }, lazy { ChatMessagesInteractor(service) },
                    lazy { FindFriendsAnalytics(app.analyticsEventsUtilProvider.get()) }, lazy { app.authManagerProvider.get() },
                    lazy { app.coreUserRepositoryProvider.get() })
            }
        }
    }
    val navigator: Lazy<FindFriendsNavigator> = lazy { FindFriendsNavigator() }

    /** Sign-in; back from it, the screen checks again. */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is not read: any return from sign-in sends Open again with the view
            // model's selectedUser, so the login check repeats.
            viewModel.value.onAction(FindFriendsAction.Open(viewModel.value.selectedUser))
        }

    lateinit var status: TextView
    lateinit var list: RecyclerView
    /**
     * An inner class, so its rows reach viewModel, list and getString of this activity.
     */
    private val adapter = SuggestionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = TextView(this).apply { setPadding(32, 16, 32, 16) }
        list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(context); adapter = this@FindFriendsActivity.adapter }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.find_friends_title); textSize = 20f; setPadding(32, 32, 32, 0) })
            addView(Button(context).apply {
                setText(R.string.find_friends_sync_contacts)
                // The request code CONTACTS_REQUEST is what lets onRequestPermissionsResult
                // recognise the answer to this prompt.
                setOnClickListener { requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), CONTACTS_REQUEST) }
            })
            addView(status)
            // Height 0 with weight 1 makes the list fill whatever height the title, button and
            // status leave.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // Started once per creation; it runs until the activity is destroyed.
        lifecycleScope.launch { ObserveSideEffectsCollector(this@FindFriendsActivity)() }
        lifecycleScope.launch {
            // Collects only while the activity is at least STARTED and resubscribes on each start.
            // The state flow hands back its latest value then, so the screen catches up without
            // rendering while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.value.container.stateFlow.collect { render(it.uiState) } }
        }
        // Only on first creation: after recreation the retained view model already holds its
        // state, and opening again would restart loading.
        if (savedInstanceState == null) {
            // A missing extra falls back to the referrer "findFriends".
            viewModel.value.onAction(FindFriendsAction.Open(Referrer(intent.getStringExtra(EXTRA_REFERRER) ?: "findFriends")))
        }
    }

    @Deprecated("The permission prompt's answer")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults are not inspected, so any answer to the contacts prompt becomes
        // PermissionPromptClosed, which FindFriendsVM turns into a NavigateBack effect.
        if (requestCode == CONTACTS_REQUEST) viewModel.value.onAction(FindFriendsAction.PermissionPromptClosed)
    }

    private fun render(ui: FindFriendsUiState) {
        // Loading shows the loading text, and ShowSuggestions with an empty list shows the empty
        // text. Every other case, including a non-empty list, clears the status.
        status.text = when {
            ui is FindFriendsUiState.Loading -> getString(R.string.find_friends_loading)
            ui is FindFriendsUiState.ShowSuggestions && ui.suggestionsList.isEmpty() -> getString(R.string.find_friends_empty)
            else -> ""
        }
        // Any state other than ShowSuggestions empties the list.
        adapter.suggestions = (ui as? FindFriendsUiState.ShowSuggestions)?.suggestionsList.orEmpty()
        // Redraws every row, since the adapter has no diffing.
        adapter.notifyDataSetChanged()
    }

    /** A suggestion's row: the name and reason (a tap opens the profile) and its button. */
    inner class SuggestionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var suggestions: List<SuggestionUIMeta> = emptyList()

        override fun getItemCount() = suggestions.size

        /**
         * Each row is a horizontal LinearLayout with the text first (weight 1, taking the spare
         * width) and the button second. onBindViewHolder relies on that child order.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
                addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(Button(context))
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val suggestion = suggestions[position]
            // The cast holds because onCreateViewHolder only ever creates LinearLayout rows.
            val row = holder.itemView as LinearLayout
            (row.getChildAt(0) as TextView).text = "${suggestion.name}\n${suggestion.reason}"
            (row.getChildAt(1) as Button).apply {
                // Exhaustive over FriendActionType, so a new action type will not compile until it
                // gets a label here.
                setText(when (suggestion.cta) {
                    FriendActionType.FOLLOW -> R.string.find_friends_follow
                    FriendActionType.FOLLOW_BACK -> R.string.find_friends_follow_back
                    FriendActionType.DM -> R.string.find_friends_message
                    FriendActionType.DM_SENT -> R.string.find_friends_sent
                })
                // DM_SENT shows the sent label on a disabled button. Every other type stays
                // clickable.
                isEnabled = suggestion.cta != FriendActionType.DM_SENT
                setOnClickListener {
                    // The greeting string travels with every tap but is used only on the DM path
                    // in FindFriendsVM.
                    viewModel.value.onAction(FindFriendsAction.CtaClick(suggestion.userId, getString(R.string.find_friends_greeting)))
                }
            }
            // The whole row opens the profile. The button has its own listener for its own action.
            row.setOnClickListener { viewModel.value.onAction(FindFriendsAction.ProfileClick(suggestion.userId)) }
            // Posted so the action runs after the bind pass, keeping any re-render out of
            // RecyclerView's layout. It fires on every bind, so a rebound row reports its index
            // again.
            list.post { viewModel.value.onAction(FindFriendsAction.ItemShown(position)) }
        }
    }

    companion object {
        /**
         * The same key string that FindFriendsNavigator puts on the login intent.
         */
        const val EXTRA_REFERRER = "REFERRER"
        private const val CONTACTS_REQUEST = 7

        fun start(context: Context, referrer: String) {
            val intent = Intent(context, FindFriendsActivity::class.java).putExtra(EXTRA_REFERRER, referrer)
            // A context that is not an Activity can only start an activity in a new task, hence
            // the flag.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
