/*
 * Opens the profile menu's report and block sheets on the fragment's child fragment manager.
 * Reporting passes a callback into the report sheet. That callback opens the block sheet later,
 * once a report is filed, so its checks run at that moment and not when the report sheet opens.
 * Blocking and unblocking share one launcher and differ in the flag and source string.
 */
package app.profile.coroutines

import android.app.Activity
import android.content.Context
import app.model.SourceReferrer
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj
import `in`.calvirio.sharechat.moj.reportDialog.MojProfileReportBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment
import sharechat.library.cvo.UserEntity

/**
 * The profile menu's report: the report sheet for [userId]; once a report is filed, a user not
 * yet blocked is offered the block sheet.
 */
class ShowReportSheetCoroutine(
    private val fragment: ProfileFragmentMoj,
    private val userId: String?,
    private val isBlocked: Boolean,
    private val userHandle: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null userId ends the call before any sheet is opened.
        val id = userId ?: return
        withContext(Dispatchers.Main) {
            val manager = fragment.childFragmentManager
            // The callback captures the manager, id and block state from when the report sheet
            // opened.
            val offerBlock = object : ev0.Function0<Unit> {
                override fun invoke() {
                    // An already blocked user is not offered the block sheet again. A saved
                    // manager state also skips it, so no transaction runs after
                    // onSaveInstanceState.
                    if (!isBlocked && !manager.isStateSaved) {
                        BlockUserBottomSheetFragment.Launcher.show(manager, id, false, userHandle.orEmpty(), null,
                            SourceReferrer("profile"), "report", null)
                    }
                }
            }
            MojProfileReportBottomSheet.Companion.show(MojProfileReportBottomSheet.Companion, manager, id, offerBlock)
        }
    }
}

/** The profile menu's block ([unblock] false) or unblock: the block sheet for [user]. */
class ShowBlockUserSheetCoroutine(
    private val fragment: ProfileFragmentMoj,
    private val user: UserEntity,
    private val unblock: Boolean,
) : suspend (CoroutineScope, Context, Activity?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) {
        val id = user.userId ?: return
        // The flag passes straight through, and the source string becomes "unblock" or "block" to
        // match it. A null handleName is sent as empty.
        BlockUserBottomSheetFragment.Launcher.show(fragment.childFragmentManager, id, unblock, user.handleName.orEmpty(), null,
            SourceReferrer("profile"), if (unblock) "unblock" else "block", null)
    }
}
