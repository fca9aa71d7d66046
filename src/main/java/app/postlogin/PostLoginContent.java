/*
 * Supplies the body of the contact-sync navigation destination; it only renders ContactSyncPopup
 * with the stored PostLoginViewModel.
 */
package app.postlogin;

import androidx.navigation.NavBackStackEntry;

import contactsync.popup.ContactSyncPopupKt;

import kotlin.Unit;

import functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import in.calvirio.sharechat.postLoginPrompts.PostLoginViewModel;

import runtime.ComposeTracing;
import compose.runtime.Composer;

public final class PostLoginContent extends Lambda implements Function3 {
    public final PostLoginViewModel viewModel;

    public PostLoginContent(PostLoginViewModel model) {
        super(3);
        viewModel = model;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The back stack entry is only null-checked and the change-flags int is read and
        // discarded; only the view model and Composer reach the popup.
        NavBackStackEntry it = (NavBackStackEntry) p0;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(it, "it");
        ComposeTracing.Marker marker = ComposeTracing.MARKER;
        ContactSyncPopupKt.ContactSyncPopup(viewModel, composer, 8);
        return Unit.INSTANCE;
    }
}
