/*
 * Shows the notification list from NotificationViewModel's state, with filter chips, the unread
 * toggle and mark-all-read sending actions back to it. onCreate builds both view models through a
 * saved-state factory that looks them up by class name in the app component's view model map. It
 * then collects the state flow into render and the uiState flow for CTA clicks, and last asks for
 * a refresh. render rebuilds the header, counts, chips and loading and empty views on every state,
 * and submits rows to NotificationAdapter, whose taps become CtaClicked actions. A
 * ClickNotificationCta event opens the linked post in the video player.
 */
package `in`.calvirio.sharechat.home.notifications.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewModelFactories
import app.notifications.NotificationAction
import app.notifications.NotificationContainer
import app.notifications.NotificationCta
import app.notifications.NotificationState
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import kotlinx.coroutines.launch
import moj.core.ui.notifications.NotificationSharedViewModel
import moj.feature.notification.ui.NotificationViewModel
import notificationactions.NotificationSharedMessagesUiState

/**
 * The notifications screen: the filter chips with their counts, the unread switch, "mark all
 * read", the announcements' header and the list. The messages half of the screen (chat) is not in
 * this app; a chat asked for by [EXTRA_USER_ID] is kept in the intent.
 */
class NotificationsMessagesActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or collector that uses it is set up.
     */
    lateinit var viewModel: NotificationViewModel
    lateinit var sharedViewModel: NotificationSharedViewModel
    /**
     * Built with the activity, but the lambda reads viewModel only when a row is tapped, so
     * creating the adapter before onCreate never touches the uninitialized property.
     */
    private val adapter = NotificationAdapter { cta, row, position ->
        viewModel.onAction(NotificationAction.CtaClicked(cta, row, position))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications_messages)
        val component = (application as FullApplication).componentManager.generatedComponent() as AppComponent
        // intent.extras become the SavedStateHandle's default values, so EXTRA_USER_ID and
        // EXTRA_REFERRER are visible to the view models.
        val provider = ViewModelProvider(this, object : AbstractSavedStateViewModelFactory(this@NotificationsMessagesActivity, intent.extras) {
            // Each request builds a new ViewModelFactories over the app component and handle, then
            // takes the provider keyed by the class's full name. getValue throws
            // NoSuchElementException for a class missing from the map, and the cast to T is
            // unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                ViewModelFactories(component, null, handle).hiltViewModelMap.getValue(modelClass.name).get() as T
        })
        // Both come from the same provider, so they live in this activity's ViewModelStore and
        // survive configuration changes.
        viewModel = provider[NotificationViewModel::class.java]
        sharedViewModel = provider[NotificationSharedViewModel::class.java]
        requireViewById<RecyclerView>(R.id.notification_list).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        requireViewById<Button>(R.id.mark_all_read).setOnClickListener { viewModel.onAction(NotificationAction.MarkAllRead) }
        requireViewById<CompoundButton>(R.id.unread_toggle).setOnClickListener { viewModel.onAction(NotificationAction.ToggleUnread) }
        // Collected in lifecycleScope, so collection ends when the activity is destroyed.
        lifecycleScope.launch { viewModel.stateFlow().collect(::render) }
        lifecycleScope.launch {
            // Other uiState values are ignored here.
            viewModel.uiState.collect { if (it is NotificationAction.ClickNotificationCta) open(it.notification) }
        }
        // The list opens refreshed: config, filters and header came with the view model.
        viewModel.onAction(NotificationAction.Refresh)
    }

    /**
     * Derives every view from the whole state each time; the activity keeps no screen state of its
     * own.
     */
    private fun render(state: NotificationState) {
        requireViewById<TextView>(R.id.notification_header).apply {
            // Example: a header with title "Hi" and a null message shows "Hi", both set shows them
            // on two lines, and a null header leaves null text and hides the view.
            text = state.header?.let { listOfNotNull(it.title, it.message).joinToString("\n") }
            visibility = if (state.header != null) View.VISIBLE else View.GONE
        }
        // A null unreadCount shows as 0.
        requireViewById<TextView>(R.id.unread_count).text = getString(R.string.notifications_new_count, state.unreadCount ?: 0)
        requireViewById<View>(R.id.find_friends).apply {
            visibility = if (state.showFindFriends) View.VISIBLE else View.GONE
            setOnClickListener { moj.feature.findfriends.FindFriendsActivity.start(context, "notifications") }
        }
        requireViewById<CompoundButton>(R.id.unread_toggle).isChecked = state.showOnlyUnread
        // The messages half shares its loading through the shared view model.
        val sharedLoading = (sharedViewModel.state.value as? NotificationSharedMessagesUiState)?.isLoading == true
        // Example: this state not loading while the shared state is a
        // NotificationSharedMessagesUiState with isLoading true still shows the spinner; the
        // shared value is read only when this state renders, not observed.
        requireViewById<View>(R.id.loading).visibility = if (state.isLoading || sharedLoading) View.VISIBLE else View.GONE
        // The empty text shows only once loading has ended with no rows.
        requireViewById<TextView>(R.id.empty).visibility = if (state.notifications.isEmpty() && !state.isLoading) View.VISIBLE else View.GONE
        val chips = requireViewById<LinearLayout>(R.id.filters)
        // Chips are removed and rebuilt on each render. Example: an initial filter X with filters
        // [Y, X] gives chips X then Y, since distinctBy keeps the first of each name.
        chips.removeAllViews()
        // "All" (the filter the list starts with) leads first, whichever chip is picked.
        (listOf(viewModel.initialState().selectedFilter) + state.filters).distinctBy { it.name }.forEach { filter ->
            chips.addView(TextView(this).apply {
                // Example: filter "Likes" with count 3 reads "Likes (3)"; without a count entry it
                // reads "Likes".
                val count = state.filterCounts[filter.name]
                text = if (count != null) "${filter.name} ($count)" else filter.name
                setCompoundDrawablesWithIntrinsicBounds(filter.icon, 0, 0, 0)
                setPadding(24, 12, 24, 12)
                setTextColor(getColor(R.color.onSurfacePrimaryDark))
                // The picked chip is matched by name, not by object.
                setTypeface(null, if (filter.name == state.selectedFilter.name) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener { viewModel.onAction(NotificationAction.SelectFilter(filter)) }
            })
        }
        adapter.submit(state.notifications)
    }

    /** A notification opens the post it is about in the video player. */
    private fun open(row: NotificationContainer) {
        // Rows without a linked post open nothing.
        val postId = row.notificationEntity.linkedPostId ?: return
        // The player is reached through FragmentLauncherActivity, which receives the fragment's
        // class name and its arguments as extras.
        startActivity(Intent(this, FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, "in.calvirio.sharechat.videoplayer.VideoPlayerFragment")
            .putExtra(FragmentLauncherActivity.EXTRA_ARGS, Bundle().apply {
                putString("POST_ID", postId)
                putString("REFERRER", "notification")
            }))
    }

    class NotificationAdapter(
        private val onClick: (NotificationCta, NotificationContainer, Int) -> Unit,
    ) : RecyclerView.Adapter<NotificationAdapter.Holder>() {
        private var rows: List<NotificationContainer> = emptyList()

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val bucket: TextView = view.requireViewById(R.id.notification_bucket)
            val text: TextView = view.requireViewById(R.id.notification_text)
            val cta: Button = view.requireViewById(R.id.notification_cta)
        }

        fun submit(list: List<NotificationContainer>) {
            rows = list
            // Every row is redrawn, since each bucket header depends on the row before it.
            notifyDataSetChanged()
        }

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            val item = row.notificationEntity
            // Example: buckets Today, Today, Earlier show a header on rows 0 and 2 only; row 0 has
            // no previous row, so a non-null bucket always shows there.
            val previous = rows.getOrNull(position - 1)?.bucket
            holder.bucket.text = row.bucket
            holder.bucket.visibility = if (row.bucket != null && row.bucket != previous) View.VISIBLE else View.GONE
            holder.text.text = listOfNotNull(item.title, item.message).joinToString("\n")
            holder.text.setTypeface(null, if (item.notificationRead) Typeface.NORMAL else Typeface.BOLD)
            // The position is read at tap time, so it follows moves, and is NO_POSITION (-1) if
            // the row has left the adapter; a tap on the row body always reports DEFAULT.
            holder.itemView.setOnClickListener { onClick(NotificationCta.DEFAULT, row, holder.bindingAdapterPosition) }
            // DEFAULT maps to 0, meaning no label, which hides the button below.
            val label = when (row.cta) {
                NotificationCta.FOLLOW_BACK -> R.string.notification_follow_back
                NotificationCta.FOLLOW_USER -> R.string.notification_follow
                NotificationCta.VIEW_POST -> R.string.notification_view
                NotificationCta.DEFAULT -> 0
            }
            holder.cta.visibility = if (label == 0) View.GONE else View.VISIBLE
            if (label != 0) holder.cta.setText(label)
            holder.cta.setOnClickListener { onClick(row.cta, row, holder.bindingAdapterPosition) }
        }
    }

    companion object {
        /**
         * These extras reach the view models' SavedStateHandle through the factory in onCreate.
         */
        const val EXTRA_USER_ID = "USER_ID"
        const val EXTRA_REFERRER = "REFERRER"

        /** Opens the screen from [referrer]; [userId] names a chat to open, when one is asked for. */
        fun launch(context: Context, userId: String?, referrer: String) {
            val intent = Intent(context, NotificationsMessagesActivity::class.java)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_REFERRER, referrer)
            // A context that is not an activity, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
