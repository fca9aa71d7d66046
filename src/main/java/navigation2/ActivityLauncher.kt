/*
 * Builds the launch intent for a favourites list. The list's details go into a Bundle, and
 * FragmentLauncherActivity receives that bundle together with the posts fragment's class name. The
 * activity is then started from whatever context the caller passes.
 */
package navigation2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.favourites.FavouritesPostsFragment
import javax.inject.Inject
import sharechat.library.cvo.ListType

/** Opens the spot-booking screens (the settings screen only holds it) and a favourites list's posts. */
class ActivityLauncher @Inject constructor() {
    /**
     * As a companion member it needs no injected instance from Kotlin. Java callers go through
     * ActivityLauncher.Companion, since the function is not JvmStatic.
     */
    companion object {
        /** The posts of the list [listId] ([listName], of [listType]) from [offset], opened from [referrer]. */
        fun openListDetails(
            context: Context, listId: String, listName: String, listDescription: String?, listType: ListType,
            thumbnail: String?, offset: String, extras: String?, referrer: String,
        ) {
            val args = Bundle().apply {
                putString("key_list_id", listId)
                putString("key_list_name", listName)
                putString("key_list_description", listDescription)
                // The enum travels by its name, so ListType.valueOf can turn it back into a
                // ListType.
                putString("key_list_type", listType.name)
                putString("key_offset", offset)
                putString("key_extras", extras)
                putString("REFERRER", referrer)
            }
            val intent = Intent(context, FragmentLauncherActivity::class.java)
                .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, FavouritesPostsFragment::class.java.name)
                .putExtra(FragmentLauncherActivity.EXTRA_ARGS, args)
            // A context that is not an Activity can't start an activity without a new task, so the
            // flag is added in that case.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
