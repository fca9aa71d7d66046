/*
 * View model for shared notification-message state, starting from a state built with false, with
 * an events flow exposed to observers as eventsState; it passes its saved state to the base class
 * and keeps the injected auth manager.
 */
package moj.core.ui.notifications;

import androidx.activity.FlowFactory;
import androidx.lifecycle.SavedStateHandle;

import app.flow.MutableSharedFlow;
import app.flow.SharedFlow;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.base.BaseViewModel;

import javax.inject.Inject;

import moj.core.auth.AuthManager;

import notificationactions.NotificationSharedMessagesUiState;

import flowutils.FlowUtils;

public final class NotificationSharedViewModel extends BaseViewModel {
    public final AuthManager authManager;
    /**
     * Only this class holds the mutable flow; observers read the same flow through eventsState.
     */
    public final MutableSharedFlow events = FlowFactory.createMutableSharedFlow(0, 0, null, 7);
    public final SharedFlow eventsState = FlowUtils.asSharedFlow(this.events);

    @Inject
    public NotificationSharedViewModel(SavedStateHandle savedStateHandle, AuthManager authManager2) {
        super(savedStateHandle);
        // Both parameters are checked, so a null fails with its parameter name.
        Intrinsics.checkNotNullParameter(savedStateHandle, "handle");
        Intrinsics.checkNotNullParameter(authManager2, "authManager");
        this.authManager = authManager2;
    }

    @Override
    public final Object initialState() {
        return new NotificationSharedMessagesUiState(false);
    }
}
