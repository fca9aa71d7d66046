package app.analytics.events

import analytics.model.AnalyticsEvent
import sharechat.library.cvo.MojEventType

/** The user turned the profile view history off ([noList]) or on, from [source]. */
data class ProfileViewsPermissionAccess(val noList: Boolean, val source: String) :
    AnalyticsEvent(MojEventType.ProfileViewsPermissionAccess)
