/*
 * Holds the state of the edit-list screen. That is the injected repository and analytics manager,
 * a UI state flow that starts at EditListState.Initial, an events flow, and the thumbnail the user
 * last picked.
 */
package moj.feature.favourites.ui.editlist;

import androidx.activity.p_2;
import androidx.lifecycle.ViewModel;

import app.favouritelist.ListThumbnailPayload;
import app.flow.MutableSharedFlow;
import flow.MutableStateFlow;
import app.flow.StateFlowKt;

import editliststate.EditListState;

import favourites.data.FavouritesAnalyticsManager;
import favourites.data.FavouritesOrderRepository;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class EditListViewModel extends ViewModel {
    /**
     * Written by the fragment's thumbnail result listener and read back at once to show the image;
     * it stays null until a thumbnail with a valid id arrives.
     */
    public ListThumbnailPayload selectedThumbnail;

    public final FavouritesAnalyticsManager analyticsManager;
    public final MutableStateFlow uiState;
    public final MutableSharedFlow events;
    public final FavouritesOrderRepository repository;

    @Inject
    public EditListViewModel(FavouritesOrderRepository repository,
                             FavouritesAnalyticsManager analyticsManager) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.repository = repository;
        this.analyticsManager = analyticsManager;
        this.uiState = StateFlowKt.MutableStateFlow(EditListState.Initial.INSTANCE);
        this.events = p_2.b(0, 0, null, 7);
    }
}
