/*
 * Bottom sheet that asks the user to confirm blocking or unblocking another account. Launcher.show
 * packs the user id, block status, handle name, optional extras, referrer, engagement action and
 * comment id into the arguments. onViewCreated reads them back, passes the referrer to
 * BlockUserViewModel and starts observing its UI state. Depending on BLOCK_STATUS it then launches
 * UnblockDialogCoroutine or ShowBlockDialogCoroutine, which fill the shared layout's texts and
 * buttons. The view model comes from a lazy whose owner, store, extras and factory providers all
 * resolve to this fragment.
 */
package moj.feature.privacy.ui.blockuser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.model.SourceReferrer;

import javax.inject.Inject;

import views.BlockUserBottomSheetBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.util7.BundleExtras;
import app.util7.FragmentExtensionsKt;

import app.profile.ring.ProfileRingKt;

import tracker.BlockUserTracker;

import blockuser.ObserveUiStateCoroutine;

public final class BlockUserBottomSheetFragment extends Hilt_BlockUserBottomSheetFragment {
    /**
     * Shared entry point for callers. It is built through the int constructor because the
     * no-argument constructor is private.
     */
    public static final Launcher LAUNCHER = new Launcher(0);
    /**
     * Set in onCreateView. onViewCreated and both dialog coroutines read it and throw if it is
     * still null.
     */
    public BlockUserBottomSheetBinding binding;
    public String commentId;
    public Bundle extras;
    /**
     * Starts empty, and onViewCreated also falls back to empty when HANDLE_NAME is absent, so
     * UnblockDialogCoroutine never receives null.
     */
    public String handleName = "";
    /**
     * Selects the dialog: true leads to the unblock texts, false to the block texts.
     */
    public boolean isBlocked;
    public final String screenName = "blockScreen";
    @Inject
    public BlockUserTracker tracker;
    public String userId;
    /**
     * Nothing is created at construction; the first getViewModel call resolves it.
     */
    public final ViewModelLazy viewModel$delegate;

    public BlockUserBottomSheetFragment() {
        // FragmentProvider simply returns this fragment, so the owner resolved through the lazy is
        // the fragment itself.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One owner lazy shared by the store, extras and factory producers.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // The owner lazy uses NONE mode, which does no locking, so it should be resolved on a
        // single thread. The factory provider falls back to this fragment's own default factory if
        // the owner offers none.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BlockUserViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(owner), new ViewModelFactoryProvider(this, owner));
    }

    @Override
    public final String getScreenName() {
        return this.screenName;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        BlockUserBottomSheetBinding instance = BlockUserBottomSheetBinding.inflate(layoutInflater, viewGroup);
        this.binding = instance;
        ConstraintLayout root = instance.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "_binding.root");
        return root;
    }

    /**
     * The first call creates BlockUserViewModel, or fetches it from the owner's store; later calls
     * return that same instance.
     */
    public final BlockUserViewModel getViewModel() {
        return (BlockUserViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The keys read here are the ones Launcher.show writes.
        Bundle arguments = getArguments();
        if (arguments == null) {
            // The method does not return after dismissing. Because userId stays null, neither
            // dialog coroutine below is launched, but the referrer action and state observation
            // still run.
            dismissAllowingStateLoss();
        } else {
            this.userId = arguments.getString("USER_ID");
            this.handleName = arguments.getString("HANDLE_NAME", "");
            this.isBlocked = arguments.getBoolean("BLOCK_STATUS");
            // extras stays null unless the caller supplied a bundle.
            if (arguments.containsKey("USER_BLOCK_EXTRAS")) {
                this.extras = arguments.getBundle("USER_BLOCK_EXTRAS");
            }
            this.commentId = arguments.getString("key_comment_id");
        }
        getViewModel().handleAction(new BlockUserAction.SetReferrer(this.referrer));
        kotlinx.coroutines.BuildersKt.launch(FragmentExtensionsKt.getViewLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveUiStateCoroutine(this, null));
        // Example: show(fm, "42", true, "abc", …) stores BLOCK_STATUS true, so the unblock dialog
        // is filled using handle abc. With false, the block dialog is used and the handle is not
        // passed.
        if (this.isBlocked) {
            String userId = this.userId;
            if (userId != null) {
                // Both dialog coroutines are deferred through launchContextSafeOnResume and
                // capture the user id read above.
                FragmentExtensionsKt.launchContextSafeOnResume(this, new UnblockDialogCoroutine(this, userId, this.handleName, null));
            }
        } else {
            String userId = this.userId;
            if (userId != null) {
                FragmentExtensionsKt.launchContextSafeOnResume(this, new ShowBlockDialogCoroutine(this, userId, null));
            }
        }
        // Throws if onCreateView never set the binding.
        BlockUserBottomSheetBinding blockUserBottomSheetBinding = this.binding;
        if (blockUserBottomSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        TextView textView = blockUserBottomSheetBinding.tvTitleWarningDialog;
        Intrinsics.checkNotNullExpressionValue(textView, "tvTitleWarningDialog");
        // Both warning text views are made visible whichever dialog fills them.
        ProfileRingKt.showView(textView);
        TextView textView2 = blockUserBottomSheetBinding.tvDescWarningDialog;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvDescWarningDialog");
        ProfileRingKt.showView(textView2);
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Bits in mask replace arguments. Example: mask 48 (16 plus 32) drops extras and uses
         * SourceReferrer(null, null) but keeps engagementAction; adding 64 also drops
         * engagementAction. commentId is always passed as null from here.
         */
        public static void showWithDefaults$default(Launcher launcher, FragmentManager fragmentManager, String userId, boolean blockStatus, String handleName, Bundle extras, SourceReferrer referrer, String engagementAction, int mask) {
            Bundle bundle2;
            SourceReferrer sourceReferrer2;
            if ((mask & 16) != 0) {
                bundle2 = null;
            } else {
                bundle2 = extras;
            }
            if ((mask & 32) != 0) {
                sourceReferrer2 = new SourceReferrer(null, null);
            } else {
                sourceReferrer2 = referrer;
            }
            show(fragmentManager, userId, blockStatus, handleName, bundle2, sourceReferrer2, (mask & 64) != 0 ? null : engagementAction, (String) null);
        }

        /**
         * userId, handleName and referrer must be non-null, or the Intrinsics checks throw. extras
         * is stored only when non-null, while engagementAction and commentId may be null.
         */
        public static void show(FragmentManager fragmentManager, String userId, boolean blockStatus, String handleName, Bundle extras, SourceReferrer referrer, String engagementAction, String commentId) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(handleName, "handleName");
            Intrinsics.checkNotNullParameter(referrer, "referrer");
            BlockUserBottomSheetFragment blockUserBottomSheetFragment = new BlockUserBottomSheetFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("USER_ID", userId);
            bundle2.putBoolean("BLOCK_STATUS", blockStatus);
            bundle2.putString("HANDLE_NAME", handleName);
            if (extras != null) {
                bundle2.putBundle("USER_BLOCK_EXTRAS", extras);
            }
            BundleExtras.putReferrer(bundle2, referrer);
            bundle2.putString("key_engagement_action", engagementAction);
            bundle2.putString("key_comment_id", commentId);
            blockUserBottomSheetFragment.setArguments(bundle2);
            blockUserBottomSheetFragment.show(fragmentManager, "BlockUserFragment");
        }

        /**
         * The marker is ignored; this overload exists so LAUNCHER can be built despite the private
         * constructor.
         */
        public Launcher(int marker) {
            this();
        }
    }
}
