/*
 * Fills the blocked accounts list once per view. The blocked ids come from the chat repository,
 * their stored user records are read from the database on the IO dispatcher, and the shared list
 * is refilled in place for the adapter, which reads it directly. A row's button state is asked of
 * the repository at every bind rather than kept in the row, so a redraw after the block sheet
 * closes shows any change. The empty label is set only when loading ends.
 */
package moj.feature.privacy.ui.blockedaccounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.repository2.ChatRepositoryApi
import app.user2.UserModel
import `in`.calvirio.sharechat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment
import moj.feature.privacy.ui.views.BlockButton
import sharechat.library.cvo.UserEntity
import sharechat.library.storage.AppDatabase
import javax.inject.Inject

/**
 * Lists the users this user has blocked. A row's button opens the block sheet for that user; the
 * rows stay while the screen is open, their buttons following each user's block status.
 */
class BlockedAccountsFragment : Hilt_BlockedAccountsFragment() {

    @Inject
    lateinit var repository: ChatRepositoryApi

    @Inject
    lateinit var database: AppDatabase

    /**
     * The adapter reads this same list, so it must be changed in place and then announced with
     * notifyDataSetChanged.
     */
    private val users = mutableListOf<UserModel>()
    private lateinit var list: RecyclerView
    private lateinit var empty: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_blocked_accounts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list = view.requireViewById(R.id.blocked_accounts_list)
        empty = view.requireViewById(R.id.blocked_accounts_empty)
        list.adapter = BlockedAccountsAdapter(users, ToggleBlockFunction(this))
        // A closed block sheet may have changed a user's status: the buttons are drawn again.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // The callback is registered with recursive set to false, so only sheets added
            // directly to this fragment's child manager trigger the redraw.
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is BlockUserBottomSheetFragment) list.adapter?.notifyDataSetChanged()
            }
        }, false)
        // The work is tied to the view's lifecycle, so destroying the view mid-load stops it, and
        // a new view loads again.
        viewLifecycleOwner.lifecycleScope.launch {
            // An unreachable backend shows the list as empty.
            val ids = runCatching { repository.getBlockedUsers() }.getOrDefault(emptyList())
            // Names come from the users kept on this device; one not kept shows its id.
            val known = withContext(Dispatchers.IO) { database.postDao().loadUsers(ids) }.associateBy { it.id }
            // Cleared first so that a reload replaces the rows instead of adding to them.
            users.clear()
            // The backend's order is kept, and an id that comes twice gives two rows.
            ids.mapTo(users) { id -> UserModel(known[id] ?: UserEntity().apply { this.id = id }) }
            list.adapter?.notifyDataSetChanged()
            empty.visibility = if (users.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * This is an inner class so it can ask the fragment's repository for each user's status.
     */
    private inner class BlockedAccountsAdapter(
        private val items: List<UserModel>,
        private val onToggle: ToggleBlockFunction,
    ) : RecyclerView.Adapter<RowHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_blocked_account, parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val model = items[position]
            // The name falls back from userName to handleName to the id. For example, a record
            // with no userName but the handle "ana" shows "ana".
            holder.name.text = model.user.userName ?: model.user.handleName ?: model.user.id
            // The status is asked at every bind, so the button follows the repository while the
            // row model stays the same.
            holder.button.setState(
                if (repository.isBlocked(model.user.id)) BlockButton.BlockState.BLOCKED else BlockButton.BlockState.UNBLOCKED
            )
            holder.button.setOnClickListener { onToggle.invoke(model) }
        }
    }

    /**
     * requireViewById fails at once if the row layout lacks either view.
     */
    private class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.blocked_user_name)
        val button: BlockButton = view.requireViewById(R.id.blocked_user_button)
    }
}
