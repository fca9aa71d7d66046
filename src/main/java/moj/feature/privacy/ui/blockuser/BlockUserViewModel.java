/*
 * View model behind the block and unblock bottom sheet. It exposes a state flow that starts at
 * ProfilePrivacyState.Empty. Each user action goes through handleAction, which launches
 * HandleActionCoroutine in the view-model scope. Screen events are recorded on the IO dispatcher
 * through TrackScreenEventCoroutine, which reads the current referrer from state.
 */
package moj.feature.privacy.ui.blockuser;

import androidx.lifecycle.ViewModel;

import app.flow.AudioEditStateFlow;
import flow.MutableStateFlow;
import app.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import app.model.LoginNavigationData;
import app.model.Referrer;

import javax.inject.Inject;

import moj.core.auth.AuthManager;

import app.repository2.ChatRepositoryApi;

import flowutil.FlowUtils;

import kotlinstd.Unit;

import continuation.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutines.CoroutineBuilders;

import app.profile.privacy.ProfilePrivacyState;

import app.concurrency.ConcurrencyProviders;

import analytics2.EventStorage;

import analytics.base.BaseAnalyticsManager;

import androidx.lifecycle.ViewModelKt;

public final class BlockUserViewModel extends ViewModel {
    public final AuthManager authManager;
    public final EventStorage eventStorage;
    public final BaseAnalyticsManager analytics;
    public final ChatRepositoryApi repository;
    public final ConcurrencyProviders dispatchers;
    /**
     * Starts as a blank Referrer. TrackScreenEventCoroutine reads it each time an event is
     * recorded, so a change made later shows up in later events.
     */
    public Referrer state;
    public final MutableStateFlow mutableState;
    public final AudioEditStateFlow uiState;

    @Inject
    public BlockUserViewModel(AuthManager authManager, ChatRepositoryApi repository, ConcurrencyProviders dispatchers, EventStorage eventStorage, BaseAnalyticsManager analytics) {
        Intrinsics.checkNotNullParameter(authManager, "authManager");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        Intrinsics.checkNotNullParameter(eventStorage, "eventStorage");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.authManager = authManager;
        this.repository = repository;
        this.dispatchers = dispatchers;
        this.eventStorage = eventStorage;
        this.analytics = analytics;
        this.state = new Referrer();
        // Only mutableState is written; uiState is the read-only view of the same flow that is
        // handed out.
        MutableStateFlow createState = StateFlowKt.MutableStateFlow(ProfilePrivacyState.Empty.INSTANCE);
        this.mutableState = createState;
        this.uiState = FlowUtils.asStateFlow(createState);
    }

    /**
     * Replaces the current state with RequiredLogin carrying the source tag blockButton, so
     * observers of uiState see a login requirement.
     */
    public static final Unit showBlockButton(BlockUserViewModel model) {
        model.mutableState.setValue(new ProfilePrivacyState.RequiredLogin(new LoginNavigationData("blockButton")));
        return Unit.INSTANCE;
    }

    /**
     * If withContext suspends, the COROUTINE_SUSPENDED marker is passed back so the caller
     * suspends too. Otherwise the work finished in place and Unit is returned.
     */
    public static final Object trackScreenEvent(Continuation continuation, BlockUserViewModel model, BlockUserAction.TrackScreenEvent trackScreenEvent) {
        Object withContext = CoroutineBuilders.withContext(continuation, model.dispatchers.io(), new TrackScreenEventCoroutine(null, model, trackScreenEvent));
        return withContext != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : withContext;
    }

    public final void handleAction(BlockUserAction blockUserAction) {
        // Returns at once. Each call launches its own coroutine in the view-model scope, which is
        // cancelled when the view model is cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new HandleActionCoroutine(blockUserAction, this, null), 3);
    }
}
