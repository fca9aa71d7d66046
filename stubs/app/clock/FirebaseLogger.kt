// Stand-in: Firebase analytics under the name the rewarded-ads timer uses; it keeps what it is given,
// as firebase.FirebaseLogger does.
package app.clock

import android.os.Bundle

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class FirebaseLogger : firebase.FirebaseLogger() {
    override fun logEvent(extras: Bundle?, event: String) = super.logEvent(extras, event)
}
