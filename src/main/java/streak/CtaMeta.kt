package streak

import android.os.Parcelable

/** A streak reward's action: the trophy it opens, if any. */
data class CtaMeta(val trophyId: String? = null, val trophyInfo: Parcelable? = null)
