/*
 * Bottom sheet that asks the user to update the app in one of two modes, chosen by the blockApp
 * argument; the blocking mode uses a different description and close-app label and tags analytics
 * events as blocking instead of warning. The host callback is found on attach, and the view
 * binding lives from onCreateView to onDestroyView. onViewCreated fills in texts, colors and click
 * handlers and records a shown event. eventStorage must be injected by the base class's onAttach
 * before any event is tracked.
 */
package moj.feature.appupdate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.coroutines2.DispatchingClickListener;
import app.coroutines2.UpdateProgressCallback;
import app.model.Referrer;
import app.ui.dialog.ActionClickListener;

import analytics2.EventStorage;

import appupdate.AppUpdatePrompt;

import appupdate.view.BottomSheetAppUpdateBinding;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class ForceUpdateBottomSheet extends Hilt_ForceUpdateBottomSheet {
    public static final DefaultConstructorMarker2 Companion = new DefaultConstructorMarker2(0);
    /**
     * Non-null only while the view exists; each use checks it again and fails fast on null.
     */
    public BottomSheetAppUpdateBinding binding;
    /**
     * Read in onCreateView, so it is set before onViewCreated and trackEvent use it.
     */
    public boolean blockApp;
    @Inject
    public EventStorage eventStorage;
    /**
     * Stays null when neither the parent fragment nor the host context implements
     * UpdateProgressCallback.
     */
    public UpdateProgressCallback listener;

    public static final class DefaultConstructorMarker2 {
        private DefaultConstructorMarker2() {
        }

        public DefaultConstructorMarker2(int i) {
            this();
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The base class injects eventStorage here, before any event can be tracked.
        super.onAttach(context);
        // A parent fragment that implements the callback wins over the host context; the context
        // is tried only when the parent does not.
        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof UpdateProgressCallback)) {
            parentFragment = null;
        }
        UpdateProgressCallback updateProgressCallback = (UpdateProgressCallback) parentFragment;
        if (updateProgressCallback == null) {
            if (!(context instanceof UpdateProgressCallback)) {
                context = null;
            }
            updateProgressCallback = (UpdateProgressCallback) context;
        }
        this.listener = updateProgressCallback;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = BottomSheetAppUpdateBinding.inflate(layoutInflater, viewGroup);
        Bundle arguments = getArguments();
        // Missing arguments and a missing key both give false, the warning mode.
        this.blockApp = arguments != null ? arguments.getBoolean("blockApp") : false;
        BottomSheetAppUpdateBinding bottomSheetAppUpdateBinding = this.binding;
        Intrinsics.checkNotNull(bottomSheetAppUpdateBinding);
        ConstraintLayout constraintLayout = bottomSheetAppUpdateBinding.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before the base teardown so that the fragment, which can outlive its view, keeps
        // no reference to the destroyed views.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropped so the sheet holds no reference to a host it is no longer attached to.
        this.listener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Tracked first, using the blockApp value read in onCreateView, so the referrer label
        // matches the texts shown.
        trackEvent("shown");
        String string = getString(R.string.update_required);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.update_required)");
        // With blockApp true, the blocked description and close-app label are used; with false,
        // the plain description and cancel label.
        String string2 = getString(this.blockApp ? R.string.force_update_prompt_decription_blocked : R.string.force_update_prompt_decription);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(if (blockApp) \u2026update_prompt_decription)");
        String string3 = getString(R.string.force_update_prompt_update_cta);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.force_update_prompt_update_cta)");
        String string4 = getString(this.blockApp ? R.string.force_update_prompt_close_app_cta : R.string.force_update_prompt_cancel_cta);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(if (blockApp) \u2026update_prompt_cancel_cta)");
        BottomSheetAppUpdateBinding bottomSheetAppUpdateBinding = this.binding;
        Intrinsics.checkNotNull(bottomSheetAppUpdateBinding);
        bottomSheetAppUpdateBinding.title.setText(string);
        BottomSheetAppUpdateBinding bottomSheetAppUpdateBinding2 = this.binding;
        Intrinsics.checkNotNull(bottomSheetAppUpdateBinding2);
        bottomSheetAppUpdateBinding2.description.setText(string2);
        BottomSheetAppUpdateBinding bottomSheetAppUpdateBinding3 = this.binding;
        Intrinsics.checkNotNull(bottomSheetAppUpdateBinding3);
        TextView textView = bottomSheetAppUpdateBinding3.update;
        // Both buttons get the same background and text colors from the core UI palette.
        textView.setBackgroundColor(ContextCompat.getColor(requireContext(), moj.core.ui.R.color.onSurfacePrimaryDark));
        textView.setText(string3);
        textView.setTextColor(ContextCompat.getColor(requireContext(), moj.core.ui.R.color.surfaceSecondaryDark));
        BottomSheetAppUpdateBinding bottomSheetAppUpdateBinding4 = this.binding;
        Intrinsics.checkNotNull(bottomSheetAppUpdateBinding4);
        TextView textView2 = bottomSheetAppUpdateBinding4.cancel;
        textView2.setBackgroundColor(ContextCompat.getColor(requireContext(), moj.core.ui.R.color.onSurfacePrimaryDark));
        textView2.setText(string4);
        textView2.setTextColor(ContextCompat.getColor(requireContext(), moj.core.ui.R.color.surfaceSecondaryDark));
        BottomSheetAppUpdateBinding bottomSheetAppUpdateBinding5 = this.binding;
        Intrinsics.checkNotNull(bottomSheetAppUpdateBinding5);
        bottomSheetAppUpdateBinding5.update.setOnClickListener(new DispatchingClickListener(this, 0));
        BottomSheetAppUpdateBinding bottomSheetAppUpdateBinding6 = this.binding;
        Intrinsics.checkNotNull(bottomSheetAppUpdateBinding6);
        bottomSheetAppUpdateBinding6.cancel.setOnClickListener(new ActionClickListener(this, 2));
    }

    public final void trackEvent(String str) {
        // The referrer carries the current screen name and the mode label, and its two middle
        // fields are null.
        String screen = ScreenNames.current();
        String str2 = "warning";
        if (this.blockApp) {
            str2 = "blocking";
        }
        // For example, trackEvent("shown") on a blocking sheet builds an event with action shown
        // and label blocking.
        AppUpdatePrompt storableEvent = new AppUpdatePrompt(str, new Referrer(screen, null, null, str2));
        EventStorage eventStorage2 = this.eventStorage;
        // An uninjected eventStorage throws the Kotlin uninitialized-property error, so the throw
        // after it is never reached.
        if (eventStorage2 != null) {
            EventStorage.trackEvent(eventStorage2, storableEvent);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("eventStorage");
            throw null;
        }
    }
}
