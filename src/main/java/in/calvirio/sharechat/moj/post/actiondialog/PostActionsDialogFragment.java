/*
 * Shows a dialog listing actions for a post and routes each choice either to the parent fragment
 * or to the view model. onViewCreated wires the close icon, the actions list and its adapter,
 * starts fetching options for the "postId" argument and starts two state collectors; clicks come
 * back through onPostActionClicked and onPostToggleOptionClicked. The parent is reached only by
 * checking whether it implements PostActionsListener or ListActions, so a parent lacking either
 * interface gets no callbacks of that kind. The notInterestedReported flag and the adapter field
 * decide whether closing the dialog also reports an empty-reason "not interested" for a pending
 * post.
 */
package in.calvirio.sharechat.moj.post.actiondialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import in.calvirio.sharechat.R;
import in.calvirio.sharechat.databinding.DialogPostLongPressBinding;

import app.postaction.ActionsStateCollector;
import app.postaction.FetchOptionsSuspend;
import app.postaction.ListStateCollector;
import app.postaction.NotInterestedClicked;

import app.util2.BlockingRunner;

import profile.actions.ActionItem;
import profile.actions.ProfileActionsAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.model.PostMenuOption;
import app.model.ReasonsListItem;

import moj.core.util.ReleaseOnDestroyDelegateKt$releaseOnDestroy$1;

import screen.FlowUtils;

import app.feed2.FeedPostItem;

import sharechat.library.cvo.ListType;
import sharechat.library.cvo.PostEntity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.util7.FragmentExtensionsKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.CoroutineContext;

import app.profile.ring.ProfileRingKt;

import app.animation.ClickDispatcher;

import com.facebook.internal.FragmentClickListener;

import app.ui.dialog.WarningDialog;

import ui.share.ListActions;

import properties.PropertyReferences;

import androidx.lifecycle.ViewModelKt;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function4;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import debugsettings.DebugSettings;

import postactions.ActionListener;
import postactions.PostActionsListener;

import app.notinterested.NotInterestedAction;
import notinterested.PresentationType;

import moj.notinterested.NotInterestedActionListener;

public final class PostActionsDialogFragment extends Hilt_PostActionsDialogFragment implements ActionListener, NotInterestedActionListener {
    public static final Companion Companion = new Companion(0);
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Returned by getSheetTag.
     */
    public final String sheetTag = "PostActionsDialogFragment";
    /**
     * Built on the first getViewModel call from the owner, store, extras and factory helpers set
     * up in the constructor.
     */
    public final Lazy<PostActionDialogViewModel> viewModel$delegate;
    /**
     * Holds the view binding. onCreateView writes it and getBinding reads it.
     */
    public final ReleaseOnDestroyDelegateKt$releaseOnDestroy$1 binding$delegate;
    /**
     * Null until onViewCreated creates it. dismissSheet and onCancel send their fallback report
     * only while it is still null, and the warning dialog's cancel and dismiss handlers skip the
     * redraw while it is null.
     */
    public ProfileActionsAdapter adapter;
    /**
     * Filled from the "REFERRER" argument in onViewCreated. An absent argument becomes an empty
     * string, so toggle requests never carry a null referrer.
     */
    public String referrer;
    /**
     * Set by onActionSelected before it dismisses the dialog, so dismissSheet does not send a
     * second report with an empty reason for the same post.
     */
    public boolean notInterestedReported;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(int i) {
            this();
        }
    }

    static {
        // Single property reference for "binding". Index 0 is passed to the binding delegate's
        // getValue and setValue.
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = PropertyReferences.create(0, PostActionsDialogFragment.class, "binding", "getBinding()Lin/calvirio/sharechat/databinding/DialogPostLongPressBinding;");
        $$delegatedProperties = kPropertyArr;
    }

    public PostActionsDialogFragment() {
        // Owner supplier for the view model. It returns this fragment. The lazy around it uses no
        // locking and resolves the owner at most once.
        PostActionsDialogFragment$special$$inlined$viewModels$default$1 postActionsDialogFragment$special$$inlined$viewModels$default$1 = new PostActionsDialogFragment$special$$inlined$viewModels$default$1(this);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PostActionsDialogFragment$special$$inlined$viewModels$default$2(postActionsDialogFragment$special$$inlined$viewModels$default$1));
        // No view model is created here. createViewModelLazy waits until the first getValue, then
        // reads the store, extras and factory from the helpers.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PostActionDialogViewModel.class), new PostActionsDialogFragment$special$$inlined$viewModels$default$3(lazy), new PostActionsDialogFragment$special$$inlined$viewModels$default$4(lazy), new PostActionsDialogFragment$special$$inlined$viewModels$default$5(this, lazy));
        // Default value until onViewCreated reads the argument.
        this.referrer = "";
        this.binding$delegate = BlockingRunner.releaseOnDestroy(this);
    }

    @Override
    public final void dismissSheet() {
        FeedPostItem feedPostItem = getViewModel().pendingActionInfo;
        // The fallback report goes out only if three conditions all hold: a post is pending, no
        // reason was chosen, and the adapter is null. For example, with pendingActionInfo set,
        // notInterestedReported false and adapter null, the parent receives a NotInterestedAction
        // holding a blank ReasonsListItem. Once onViewCreated has run, the adapter is non-null and
        // this branch is skipped.
        if (!(feedPostItem == null || this.notInterestedReported || this.adapter != null)) {
            Fragment parentFragment = getParentFragment();
            PostActionsListener postActionsListener = null;
            // A parent that does not implement PostActionsListener is treated as absent, so
            // nothing is reported.
            if (!(parentFragment instanceof PostActionsListener)) {
                parentFragment = null;
            }
            if (parentFragment != null) {
                postActionsListener = (PostActionsListener) parentFragment;
            }
            if (postActionsListener != null) {
                postActionsListener.handleNotInterested(new NotInterestedAction(new ReasonsListItem(), feedPostItem), PresentationType.DIALOG);
            }
        }
        // The base dismissal runs in every case, after any report.
        super.dismissSheet();
    }

    public final DialogPostLongPressBinding getBinding() {
        return (DialogPostLongPressBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final String getSheetTag() {
        return this.sheetTag;
    }

    public final PostActionDialogViewModel getViewModel() {
        return (PostActionDialogViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onActionSelected(NotInterestedAction notInterestedAction) {
        Intrinsics.checkNotNullParameter(notInterestedAction, "notInterestedAction");
        // Set before dismissSheet is called below, so that call does not add its own empty-reason
        // report.
        this.notInterestedReported = true;
        Fragment parentFragment = getParentFragment();
        PostActionsListener postActionsListener = null;
        if (!(parentFragment instanceof PostActionsListener)) {
            parentFragment = null;
        }
        if (parentFragment != null) {
            postActionsListener = (PostActionsListener) parentFragment;
        }
        if (postActionsListener != null) {
            postActionsListener.handleNotInterested(notInterestedAction, PresentationType.DIALOG);
        }
        // Closes the dialog once the chosen reason has been passed on.
        dismissSheet();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        FeedPostItem feedPostItem = getViewModel().pendingActionInfo;
        // Unlike dismissSheet, this does not check notInterestedReported. A pending post is
        // reported with an empty reason whenever the adapter is still null.
        if (feedPostItem != null && this.adapter == null) {
            Fragment parentFragment = getParentFragment();
            PostActionsListener postActionsListener = null;
            if (!(parentFragment instanceof PostActionsListener)) {
                parentFragment = null;
            }
            if (parentFragment != null) {
                postActionsListener = (PostActionsListener) parentFragment;
            }
            if (postActionsListener != null) {
                postActionsListener.handleNotInterested(new NotInterestedAction(new ReasonsListItem(), feedPostItem), PresentationType.DIALOG);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle means the fragment is being recreated from saved state. The dialog is
        // then dismissed at once instead of being rebuilt.
        if (bundle != null) {
            dismissSheet();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Window window2;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // Feature 1 is Window.FEATURE_NO_TITLE. requestFeature has to run before the dialog's
            // content is set, which is why it is done here, before the view is returned.
            window.requestFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (!(dialog2 == null || (window2 = dialog2.getWindow()) == null)) {
            // Colour 0 is fully transparent, so only the layout's own background is drawn behind
            // the content.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        View inflate = layoutInflater.inflate(R.layout.dialog_post_long_press, viewGroup, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // required view that is missing.
        int i = R.id.crossIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.crossIcon);
        if (imageView != null) {
            i = R.id.notInterestedOptions;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.notInterestedOptions);
            if (recyclerView != null) {
                i = R.id.profile_actions;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.profile_actions);
                if (recyclerView2 != null) {
                    // The root FrameLayout is passed twice: once as the binding's root and once as
                    // its last view.
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    this.binding$delegate.setValue(this, $$delegatedProperties[0], new DialogPostLongPressBinding(frameLayout, imageView, recyclerView, recyclerView2, frameLayout));
                    FrameLayout frameLayout2 = getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.root");
                    return frameLayout2;
                }
            }
        }
        // Reached when any of the three required children is missing. For example, a layout
        // without profile_actions fails with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onPostActionClicked(ActionItem actionItem) {
        Intrinsics.checkNotNullParameter(actionItem, "postAction");
        PostActionsListener postActionsListener = null;
        // The NOT_INTERESTED and DEBUG_SETTINGS cases do not call dismissSheet. The two favourite
        // cases, the playlist case and the default case all call it after notifying the parent.
        switch (actionItem.type) {
            case DEBUG_SETTINGS: {
                DebugSettings.Settings settings = DebugSettings.INSTANCE;
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                settings.getClass();
                break;
            }
            case NOT_INTERESTED: {
                PostActionDialogViewModel viewModel = getViewModel();
                PostEntity postEntity = actionItem.postItem.getPost();
                // An item without a post throws here. The save cases below instead skip the save
                // when the post or its id is null.
                Intrinsics.checkNotNull(postEntity);
                String postId = postEntity.getPostId();
                Intrinsics.checkNotNullParameter(postId, "postId");
                // Runs in the view model's scope, so the report is tied to the view model's
                // lifetime and not to the dialog's view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotInterestedClicked(viewModel, postId, (Continuation) null));
                Fragment parentFragment = getParentFragment();
                if (!(parentFragment instanceof PostActionsListener)) {
                    parentFragment = null;
                }
                if (parentFragment != null) {
                    postActionsListener = (PostActionsListener) parentFragment;
                }
                if (postActionsListener != null) {
                    // Passes false here, while the save, favourite and playlist cases pass true.
                    postActionsListener.onPostActionHandled(false);
                }
                break;
            }
            case SAVE_TO_FAVOURITE: {
                PostEntity postEntity2 = actionItem.postItem.getPost();
                if (postEntity2 != null) {
                    String postId2 = postEntity2.getPostId();
                    if (postId2 != null) {
                        Fragment parentFragment2 = getParentFragment();
                        if (!(parentFragment2 instanceof ListActions)) {
                            parentFragment2 = null;
                        }
                        ListActions listActions = (ListActions) parentFragment2;
                        if (listActions != null) {
                            // The collection save is tagged "long_tap"; the playlist save below
                            // uses "share_bottom_sheet".
                            listActions.saveToList(postId2, ListType.COLLECTION, "long_tap");
                        }
                    }
                }
                // The parent is told the action was handled even if the save was skipped because
                // the post id was missing.
                Fragment parentFragment3 = getParentFragment();
                if (!(parentFragment3 instanceof PostActionsListener)) {
                    parentFragment3 = null;
                }
                if (parentFragment3 != null) {
                    postActionsListener = (PostActionsListener) parentFragment3;
                }
                if (postActionsListener != null) {
                    postActionsListener.onPostActionHandled(true);
                }
                dismissSheet();
                break;
            }
            case CHANGE_FAVOURITE: {
                PostEntity postEntity3 = actionItem.postItem.getPost();
                if (postEntity3 != null) {
                    String postId3 = postEntity3.getPostId();
                    if (postId3 != null) {
                        Fragment parentFragment4 = getParentFragment();
                        if (!(parentFragment4 instanceof ListActions)) {
                            parentFragment4 = null;
                        }
                        ListActions listActions2 = (ListActions) parentFragment4;
                        if (listActions2 != null) {
                            // changeFavourite receives only the post id and the list type, with no
                            // source tag.
                            listActions2.changeFavourite(postId3, ListType.COLLECTION);
                        }
                    }
                }
                Fragment parentFragment5 = getParentFragment();
                if (!(parentFragment5 instanceof PostActionsListener)) {
                    parentFragment5 = null;
                }
                if (parentFragment5 != null) {
                    postActionsListener = (PostActionsListener) parentFragment5;
                }
                if (postActionsListener != null) {
                    postActionsListener.onPostActionHandled(true);
                }
                dismissSheet();
                break;
            }
            case SAVE_TO_PLAYLIST: {
                PostEntity postEntity4 = actionItem.postItem.getPost();
                if (postEntity4 != null) {
                    String postId4 = postEntity4.getPostId();
                    if (postId4 != null) {
                        Fragment parentFragment7 = getParentFragment();
                        if (!(parentFragment7 instanceof ListActions)) {
                            parentFragment7 = null;
                        }
                        ListActions listActions3 = (ListActions) parentFragment7;
                        if (listActions3 != null) {
                            listActions3.saveToList(postId4, ListType.PLAYLIST, "share_bottom_sheet");
                        }
                    }
                }
                Fragment parentFragment8 = getParentFragment();
                if (!(parentFragment8 instanceof PostActionsListener)) {
                    parentFragment8 = null;
                }
                if (parentFragment8 != null) {
                    postActionsListener = (PostActionsListener) parentFragment8;
                }
                if (postActionsListener != null) {
                    postActionsListener.onPostActionHandled(true);
                }
                dismissSheet();
                break;
            }
            default: {
                // Any other action type is handed to the parent as a request to carry out, and
                // then the dialog closes.
                Fragment parentFragment6 = getParentFragment();
                if (!(parentFragment6 instanceof PostActionsListener)) {
                    parentFragment6 = null;
                }
                if (parentFragment6 != null) {
                    postActionsListener = (PostActionsListener) parentFragment6;
                }
                if (postActionsListener != null) {
                    postActionsListener.onPostActionRequested(actionItem);
                }
                dismissSheet();
                break;
            }
        }
    }

    @Override
    public final void onPostToggleOptionClicked(ActionItem actionItem, boolean isChecked) {
        Intrinsics.checkNotNullParameter(actionItem, "postAction");
        // Only switching PRIVATE_VIDEO_TOGGLE on asks for confirmation. For example, the private
        // toggle with isChecked true shows the warning, while the same toggle with false, or any
        // other toggle, goes straight to the view model.
        if (actionItem.type == PostMenuOption.PRIVATE_VIDEO_TOGGLE && isChecked) {
            // Asks for confirmation before the video is made private
            @DebugMetadata(c = "in.calvirio.sharechat.moj.post.actiondialog.PostActionsDialogFragment$onPostToggleOptionClicked$1", f = "PostActionsDialogFragment.kt", l = {}, m = "invokeSuspend")
            final class PostActionsDialogFragment$onPostToggleOptionClicked$1 extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
                // Set by invoke just before invokeSuspend runs. It is the context the warning
                // dialog is built with.
                public Context context;

                @Override
                public final Object invokeSuspend(Object result) {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows a failure carried in the result; otherwise the body continues.
                    ResultKt.throwOnFailure(result);
                    Context context = this.context;
                    PostActionsDialogFragment fragment = PostActionsDialogFragment.this;
                    Companion companion = PostActionsDialogFragment.Companion;
                    // The "bottom_sheet_shown" event is logged before the warning dialog is built.
                    fragment.getViewModel().logEvent(actionItem.getActionName(), "bottom_sheet_shown");
                    int stable = WarningDialog.$stable;
                    PostActionsDialogFragment dialogFragment = PostActionsDialogFragment.this;
                    ActionItem clickedAction = actionItem;
                    boolean toggledOn = isChecked;
                    WarningDialog.Builder builder = new WarningDialog.Builder(context);
                    builder.title = dialogFragment.getString(in.calvirio.video.lite.R.string.private_video_confirmation_title);
                    builder.description = dialogFragment.getString(in.calvirio.video.lite.R.string.private_video_confirmation_description);
                    String string = dialogFragment.getString(R.string.yes);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.yes)");
                    builder.positiveText = string;
                    String string1 = dialogFragment.getString(in.calvirio.video.lite.R.string.livestream_cancel);
                    Intrinsics.checkNotNullExpressionValue(string1, "getString(moj.feature.li\u2026string.livestream_cancel)");
                    builder.negativeText = string1;
                    // All three callbacks get the same action and requested state. The confirm
                    // handler applies that state; the cancel and dismiss handlers redraw its
                    // opposite.
                    builder.onPositiveClick = new OnAcceptClickListener(dialogFragment, clickedAction, toggledOn);
                    builder.onNegativeClick = new OnCancelClickListener(dialogFragment, clickedAction, toggledOn);
                    builder.onDismiss = new OnDismissListener(dialogFragment, clickedAction, toggledOn);
                    new WarningDialog(builder).show();
                    return Unit.INSTANCE;
                }

                // Arity 4 matches invoke below, which takes the scope, context, activity and
                // continuation.
                PostActionsDialogFragment$onPostToggleOptionClicked$1(Continuation<? super PostActionsDialogFragment$onPostToggleOptionClicked$1> completion) {
                    super(4, (Continuation) completion);
                }

                @Override
                public final Object invoke(Object scope, Object contextArg, Object activityArg, Object continuationArg) {
                    CoroutineScope coroutineScope = (CoroutineScope) scope;
                    Context context = (Context) contextArg;
                    Activity activity = (Activity) activityArg;
                    Continuation continuation = (Continuation) continuationArg;
                    PostActionsDialogFragment$onPostToggleOptionClicked$1 lambda = new PostActionsDialogFragment$onPostToggleOptionClicked$1(continuation);
                    lambda.context = context;
                    // Runs the body at once. It contains no suspension point, so it returns Unit
                    // directly.
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            }
            // The view model is not told about the toggle here. Only the confirm handler forwards
            // it.
            FragmentExtensionsKt.launchContextSafeOnResume(this, new PostActionsDialogFragment$onPostToggleOptionClicked$1(null));
        } else {
            // Any toggle that needs no confirmation is forwarded immediately, together with the
            // referrer and the inherited source.
            getViewModel().onPostToggleOption(actionItem, isChecked, this.referrer, this.source);
        }
    }

    @Override
    public final void onSheetHidden() {
    }

    @Override
    public final void onStart() {
        Dialog dialog;
        Window window;
        super.onStart();
        Context context = getContext();
        if (context != null && (dialog = getDialog()) != null && (window = dialog.getWindow()) != null) {
            // Sets the width to the screen width minus 32 dp; -2 is WRAP_CONTENT for the height.
            // For example, a 1080 px screen at density 3 gives 1080 - 96 = 984 px. This is done in
            // onStart, once the dialog's window exists.
            window.setLayout(FlowUtils.getScreenWidth(context) - ProfileRingKt.dpToPxInt(32, context), -2);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String str;
        String string;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getBinding().crossIcon.setOnClickListener(new FragmentClickListener(this, 20));
        getBinding().getRoot().setOnClickListener(new ClickDispatcher(this, 19));
        // Once this is set, dismissSheet and onCancel stop sending their fallback report, and the
        // warning dialog's handlers can redraw toggles.
        this.adapter = new ProfileActionsAdapter(this);
        RecyclerView recyclerView = getBinding().profileActions;
        // A fixed size lets the list skip measuring itself again when item contents change.
        recyclerView.setHasFixedSize(true);
        Context layoutContext = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
        recyclerView.setAdapter(this.adapter);
        Bundle arguments2 = getArguments();
        // Options are fetched only when a "postId" argument is present; without it, no fetch is
        // started.
        if (!(arguments2 == null || (string = arguments2.getString("postId")) == null)) {
            PostActionDialogViewModel viewModel = getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchOptionsSuspend(viewModel, string, (Continuation) null));
        }
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            str = arguments3.getString("REFERRER");
        } else {
            str = null;
        }
        this.referrer = str == null ? "" : str;
        // Both collectors start when the view lifecycle reaches STARTED and are paused while it is
        // below that state. Each receives this fragment so it can update the list.
        FragmentExtensionsKt.getViewLifecycleScope(this).launchWhenStarted(new ActionsStateCollector(this, (Continuation) null));
        FragmentExtensionsKt.getViewLifecycleScope(this).launchWhenStarted(new ListStateCollector(this, (Continuation) null));
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }
}
