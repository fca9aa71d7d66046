/*
 * A Material bottom sheet dialog that shows ad opt-out content in a Compose view. When it
 * attaches, it looks up its parent fragment and keeps it as a listener and as a callback for each
 * of those interfaces the parent implements. onCreateView inflates the layout and builds the
 * binding around the compose view, and onViewCreated then sets the Compose content, which gets
 * this sheet. The fragment lifecycle calls onCreateView before onViewCreated, so the binding is
 * set by the time the content is added.
 */
package in.calvirio.sharechat.common.views.reportAd;

import adoptout.dialog.AdOptOutCallback;
import adoptout.AdOptOutContent;
import adoptout.AdOptOutListener;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding2.LinearComposeBinding;

import app.util7.GeneralUtilKt;

import collections.ComposableLambdas;

import kotlin.jvm.internal.Intrinsics;

import in.calvirio.sharechat.R;

import viewbinding.ViewBindings;

/**
 * A fragment representing the ad opt out bottom sheet dialog.
 */
public final class AdOptOutBottomSheet extends BottomSheetDialogFragment {

    /**
     * An empty holder: its private constructor and lack of members leave it with nothing to do.
     */
    public static final AdOptOutBottomSheetCompanion companion = new AdOptOutBottomSheetCompanion();

    /**
     * Set only when the parent fragment implements AdOptOutListener, and null otherwise.
     */
    @Nullable
    public AdOptOutListener fragmentListener;

    /**
     * Set only when the parent fragment implements AdOptOutCallback, and null otherwise.
     */
    @Nullable
    public AdOptOutCallback sheetListener;
    /**
     * Assigned in onCreateView; onViewCreated fails if it is still unset.
     */
    public LinearComposeBinding binding;

    @Override
    public final void onAttach(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // requireParentFragment throws when the sheet is not hosted by a fragment; the catch
        // records that and leaves both listeners at their earlier values, which start as null.
        try {
            final Fragment listenerParent = requireParentFragment();
            fragmentListener = (listenerParent instanceof AdOptOutListener) ?
                    (AdOptOutListener) listenerParent : null;
            final Fragment callbackParent = requireParentFragment();
            sheetListener = (callbackParent instanceof AdOptOutCallback) ?
                    (AdOptOutCallback) callbackParent : null;
        } catch (Exception ex) {
            GeneralUtilKt.recordException2(this, ex, true);
        }
    }

    @Override
    public final int getTheme()  {
        return R.style.CustomBottomSheetDialogTheme;
    }
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater layflater, @Nullable ViewGroup vgroup, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layflater, "inflater");
        // Inflates with the fragment's own inflater rather than the one passed in, and with
        // attachToRoot false, because the fragment attaches the returned view itself.
        final View view = getLayoutInflater().inflate(R.layout.ad_opt_out_layout, vgroup, false);
        final LinearLayout root = (LinearLayout)view;
        final int i = R.id.compose_view;
        // The compose view is looked up by id among the children of the inflated root.
        final ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(i, view);
        // A layout without the compose view fails at once, and the message names the missing
        // resource.
        if (composeView == null) {
            final Resources res = view.getResources();
            final String missingId = res.getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        binding = new LinearComposeBinding(root, composeView);
        return root;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final LinearComposeBinding binding1 = binding;
        // This call throws, so setContent below never runs on a null binding.
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adOptOutLayoutBinding");
        }
        // The Compose content is built with this sheet, which gives it a route to the sheet's
        // listeners.
        binding1.composeView.setContent(ComposableLambdas.composableLambda(755080731, new AdOptOutContent(this), true));
    }

    public static final class AdOptOutBottomSheetCompanion {
        private AdOptOutBottomSheetCompanion() {
            /* no-op */
        }
    }
}
