/*
 * Shows a bottom sheet with an embed code built from a post id, with cancel and copy buttons, and
 * reports events through EmbedViewModel. Launcher.show passes the post id and the source screen as
 * arguments. onCreateView inflates the layout and keeps the binding; onViewCreated reads the
 * arguments, logs that the sheet was shown and fills in the code; onDismiss logs a cancel unless
 * actionTaken is set. The view model comes from the fragment itself through the chain of Function0
 * lambdas built in the constructor.
 */
package in.calvirio.sharechat.embed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.a1_2;

import com.facebook.internal.m0_2;

import app.animation.ClickDispatcher;
import app.ui.binding2.EmbedBottomSheetBinding;
import androidx.core.os.BundleKt;
import viewfinder.ViewFinder;

import in.calvirio.sharechat.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class EmbedBottomSheet extends Hilt_EmbedBottomSheet {

    public static final Launcher launcher = new Launcher(0);
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public EmbedBottomSheetBinding binding;
    /**
     * When this is false at dismissal, the dismissal is reported as a cancel.
     */
    public boolean actionTaken;

    public final String sheetTag = "EmbedBottomSheet";

    public final a1_2 viewModel;

    public String postId;

    public String sourceScreen;

    /**
     * FragmentOwnerLambda yields this fragment and StoreOwnerLambda casts it to
     * ViewModelStoreOwner. The lazy caches that owner without locking (LazyThreadSafetyMode.NONE),
     * so it is meant for one thread. The store, extras and factory lambdas all read this same
     * lazy.
     */
    public EmbedBottomSheet() {
        FragmentOwnerLambda ownerProducer = new FragmentOwnerLambda(this);
        final Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerLambda(ownerProducer));
        this.viewModel = y0_2.c(this, Reflection.getOrCreateKotlinClass(EmbedViewModel.class), new ViewModelStoreLambda(owner$delegate), new CreationExtrasLambda(owner$delegate), new ViewModelFactoryLambda(this, owner$delegate));
    }

    public final EmbedViewModel getViewModel() {
        return (EmbedViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own inflater rather than the parameter;
        // Hilt_EmbedBottomSheet.onGetLayoutInflater clones that inflater into its wrapped context.
        View viewInflate = getLayoutInflater().inflate(R.layout.bottom_sheet_embed, container, false);
        int i = R.id.cancelButton;
        TextView cancelButton = (TextView) ViewFinder.findChildView(i, viewInflate);
        if (cancelButton != null) {
            i = R.id.copyCodeButton;
            TextView copyCodeButton = (TextView) ViewFinder.findChildView(i, viewInflate);
            if (copyCodeButton != null) {
                i = R.id.embedCodeText;
                TextView embedCodeText = (TextView) ViewFinder.findChildView(i, viewInflate);
                if (embedCodeText != null) {
                    i = R.id.embedTitle;
                    TextView embedTitle = (TextView) ViewFinder.findChildView(i, viewInflate);
                    if (embedTitle != null) {
                        ConstraintLayout root = (ConstraintLayout) viewInflate;
                        EmbedBottomSheetBinding binding = new EmbedBottomSheetBinding(root, cancelButton, copyCodeButton, embedCodeText, embedTitle);
                        this.binding = binding;
                        Intrinsics.checkNotNullExpressionValue(root, "inflate(layoutInflater, \u2026        it.root\n        }");
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Drops the view references when the view goes away, since the fragment can outlive its
        // view.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // A blank post id makes onViewCreated dismiss the sheet, which also ends up here and is
        // logged as a cancel.
        if (!this.actionTaken) {
            getViewModel().trackEvent(this.postId, this.sourceScreen, "cancel");
        }
        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        this.postId = bundle != null ? bundle.getString("POST_ID") : null;
        Bundle bundle2 = getArguments();
        this.sourceScreen = bundle2 != null ? bundle2.getString("SOURCE_SCREEN") : null;
        // Logged before the blank check, so a sheet that closes at once is still recorded as
        // shown, and then as a cancel on dismissal.
        getViewModel().trackEvent(this.postId, this.sourceScreen, "screen shown");
        String str = this.postId;
        // A null, empty or whitespace-only id closes the sheet before any button is wired.
        if (str == null || StringsKt.isBlank(str)) {
            dismiss();
            return;
        }
        // binding was set by onCreateView, which runs before this callback.
        EmbedBottomSheetBinding it = this.binding;
        Intrinsics.checkNotNull(it);
        String code = this.postId;
        if (code != null) {
            TextView textView = it.embedCodeText;
            getViewModel();
            textView.setText(EmbedViewModel.formatEmbedCode(code));
        }
        it.cancelButton.setOnClickListener(new m0_2(this, 12));
        it.copyCodeButton.setOnClickListener(new ClickDispatcher(this, 11));
    }

    /**
     * Returns the same string that Launcher.show uses as the fragment tag.
     */
    @Override
    public final String getScreenId() {
        return this.sheetTag;
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(int i) {
            this();
        }

        /**
         * postId is checked to be non-null up front; sourceScreen may be null and is read back as
         * null.
         */
        public static void show(FragmentManager fragmentManager, String postId, String sourceScreen) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            EmbedBottomSheet fragment = new EmbedBottomSheet();
            Pair[] pairArr = new Pair[2];
            pairArr[0] = new Pair("POST_ID", postId);
            pairArr[1] = new Pair("SOURCE_SCREEN", sourceScreen);
            Bundle bundle = BundleKt.bundleOf(pairArr);
            fragment.setArguments(bundle);
            fragment.show(fragmentManager, "EmbedBottomSheet");
        }
    }
}
