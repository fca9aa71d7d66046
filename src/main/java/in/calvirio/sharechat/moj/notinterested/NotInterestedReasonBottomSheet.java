/*
 * Shows a bottom sheet built around a reasons RecyclerView and reports the user's not-interested
 * choice to the parent fragment. Companion.show opens it with a post id. onViewCreated reads that
 * id, starts loading the post in PostActionDialogViewModel and starts a collector tied to the view
 * lifecycle. A choice arrives through onActionSelected, which forwards it and dismisses the sheet.
 * A cancel with no earlier choice reports a default action built from the view model's pending
 * post.
 */
package in.calvirio.sharechat.moj.notinterested;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.postaction.listener.PostActionsListener;

import moj.notinterested.NotInterestedActionListener;
import moj.notinterested.SetupViewModelCollector;

import app.ui.binding2.LinearRecyclerBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.model.ReasonsListItem;

import in.calvirio.sharechat.R;
import in.calvirio.sharechat.moj.post.actiondialog.PostActionDialogViewModel;

import app.feed2.FeedPostItem;

import app.feed.bottomsheet.BottomSheetShowListener;

import app.postaction.LoadPostBlock;

import app.notinterested.NotInterestedAction;
import app.notinterested.ActionSource;

import app.util7.FragmentExtensionsKt;
import app.util7.GeneralUtilKt;

import app.video.helpers.BuildersKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;


import app.viewbinding.ViewBindings;

public final class NotInterestedReasonBottomSheet extends Hilt_NotInterestedReasonBottomSheet implements NotInterestedActionListener {
    public static final Companion Companion = new Companion(0);
    /**
     * Set once a reason is picked; onCancel checks it so that a pick is not followed by a second,
     * default report.
     */
    public boolean actionTaken;
    /**
     * Holds the inflated views only between onCreateView and onDestroyView and is null at any
     * other time.
     */
    public LinearRecyclerBinding binding;
    public final String tag = "NotInterestedReasonBottomSheet";
    public final ViewModelLazy viewModel$delegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(int marker) {
            this();
        }

        /**
         * The id is stored under the postId key that onViewCreated reads back, and a null id
         * throws here. The sheet is added under its class name as the tag.
         */
        public static void show(FragmentManager fragmentManager, String postId) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            NotInterestedReasonBottomSheet notInterestedReasonBottomSheet = new NotInterestedReasonBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("postId", postId);
            notInterestedReasonBottomSheet.setArguments(bundle);
            notInterestedReasonBottomSheet.show(fragmentManager, "NotInterestedReasonBottomSheet");
        }
    }

    public NotInterestedReasonBottomSheet() {
        NotInterestedReasonBottomSheet$viewModel$2 notInterestedReasonBottomSheet$viewModel$2 = new NotInterestedReasonBottomSheet$viewModel$2(this);
        // The owner lazy resolves to this sheet and uses no locking, so it must be read on a
        // single thread. The three lambdas passed below supply the store, extras and factory from
        // that owner.
        Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NotInterestedReasonBottomSheet$special$$inlined$viewModels$owner$1(notInterestedReasonBottomSheet$viewModel$2));
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PostActionDialogViewModel.class), new NotInterestedReasonBottomSheet$special$$inlined$viewModels$1(owner$delegate), new NotInterestedReasonBottomSheet$special$$inlined$viewModels$2(owner$delegate), new NotInterestedReasonBottomSheet$special$$inlined$viewModels$3(this, owner$delegate));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.setOnShowListener(new BottomSheetShowListener(1));
        return onCreateDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        FeedPostItem feedPostItem = ((PostActionDialogViewModel) this.viewModel$delegate.getValue()).pendingActionInfo;
        // A cancel is reported only when nothing was picked earlier and a pending post is loaded.
        // In that case the action carries an empty ReasonsListItem in place of a chosen reason,
        // and nothing is sent if the parent does not implement PostActionsListener.
        if (!this.actionTaken && feedPostItem != null) {
            Fragment parentFragment = getParentFragment();
            PostActionsListener postActionsListener = null;
            if (parentFragment instanceof PostActionsListener) {
                postActionsListener = (PostActionsListener) parentFragment;
            }
            if (postActionsListener != null) {
                postActionsListener.handlePostAction(new NotInterestedAction(new ReasonsListItem(), feedPostItem), ActionSource.SHARE_BOTTOM_SHEET);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates through the fragment's own inflater rather than the one passed in, so the
        // context wrapper set up in the base class is used.
        View inflate = getLayoutInflater().inflate(R.layout.bottom_sheet_not_interested_reason, viewGroup, false);
        // The layout must contain reasonsRecyclerView and have a LinearLayout root. If the view is
        // missing, this throws with the view's resource name; a root of another type throws on the
        // cast.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(R.id.reasonsRecyclerView, inflate);
        if (recyclerView != null) {
            LinearLayout root = (LinearLayout) inflate;
            this.binding = new LinearRecyclerBinding(root, recyclerView);
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.reasonsRecyclerView)));
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super so that the binding does not keep the destroyed views reachable.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A sheet created without arguments, or without the id, is reported as an error and
        // dismissed before any loading starts.
        String postId = getArguments() == null ? null : requireArguments().getString("postId");
        if (postId == null) {
            GeneralUtilKt.recordException2(this, new IllegalStateException("post id cannot be null"), false);
            dismissSheet();
            return;
        }
        PostActionDialogViewModel viewModel = (PostActionDialogViewModel) this.viewModel$delegate.getValue();
        // Loading runs in the view model's scope, so it survives view recreation. The collector
        // runs in the view lifecycle scope and starts only once the view reaches the started
        // state.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadPostBlock(viewModel, postId, null), 3);
        FragmentExtensionsKt.getViewLifecycleScope(this).launchWhenStarted(new SetupViewModelCollector(this, null));
    }

    @Override
    public final void onActionSelected(NotInterestedAction notInterestedAction) {
        Intrinsics.checkNotNullParameter(notInterestedAction, "notInterestedAction");
        // Set before forwarding, so that any cancel callback that follows does not send the
        // default action as well.
        this.actionTaken = true;
        Fragment parentFragment = getParentFragment();
        PostActionsListener postActionsListener = null;
        if (parentFragment instanceof PostActionsListener) {
            postActionsListener = (PostActionsListener) parentFragment;
        }
        if (postActionsListener != null) {
            postActionsListener.handlePostAction(notInterestedAction, ActionSource.SHARE_BOTTOM_SHEET);
        }
        dismissSheet();
    }

    @Override
    public final String getLogTag() {
        return this.tag;
    }
}
