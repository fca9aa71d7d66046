/*
 * Loads the policy the backend has for a screen position and reports screen events about it back
 * to the backend. loadPolicy fills the shared payload flow, and policyFlow exposes it read-only.
 * showPolicy later reads that same payload to tag its event, so its event carries a policy id only
 * once a load has finished with a policy. Events are sent from coroutines in viewModelScope, which
 * are cancelled when the view model is cleared.
 */
package `in`.calvirio.sharechat.policy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.model.Referrer
import component.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tncpolicy.PolicyPayload
import tncpolicy.PolicyService

/**
 * The policy a screen asks the user to accept: [policyFlow] holds the one the backend has for the
 * screen (null for none), and what the user sees of it is told to the backend.
 */
class PolicyConsentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The service comes from the application's Hilt component, not from constructor injection. The
     * Application must implement GeneratedComponentManager and hold an AppComponent, or these
     * casts throw ClassCastException at construction.
     */
    private val service: PolicyService =
        ((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).policyServiceProvider.get()
    private val payload = MutableStateFlow<PolicyPayload?>(null)
    val policyFlow: StateFlow<PolicyPayload?> get() = payload

    /** Loads the policy to show at [position]; a backend that can't be reached leaves none. */
    suspend fun loadPolicy(position: String) {
        // Only IOException is caught, and it sets the payload to null. Any other exception reaches
        // the caller before the assignment, so the previous payload stays.
        payload.value = try {
            service.getPolicy(position)
        } catch (e: IOException) {
            null
        }
    }

    /** The screen [screen] is seen (from [source]) with the policy it shows. */
    fun showPolicy(source: String?, screen: String, referrer: Referrer?) {
        // The screen reported is the first non-null of the referrer's current screen, source, then
        // screen. For example, a null referrer with source "feed" reports "feed". The policy id is
        // null while no policy is loaded.
        viewModelScope.launch { service.recordEvent(payload.value?.policyId, "screen_view", referrer?.currentScreen ?: source ?: screen) }
    }

    /**
     * Unlike showPolicy, the id comes from the policy passed in, not from the loaded payload.
     */
    fun onBlockedProfileShown(referrer: Referrer, policy: PolicyPayload) {
        viewModelScope.launch { service.recordEvent(policy.policyId, "blocked_profile_shown", referrer.currentScreen) }
    }
}
