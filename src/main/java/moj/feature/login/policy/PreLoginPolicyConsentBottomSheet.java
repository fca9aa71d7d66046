/*
 * Shows a bottom sheet that links the terms, privacy policy and community guidelines before login.
 * Companion.show builds the sheet, stores the URLs in its arguments and the dismiss callback in a
 * field, then shows it. onCreateView binds three required text views. onViewCreated reads the URLs
 * back and attaches the clickable spans and the done listener. A dismissal reports false to the
 * callback while notifyOnDismiss is set, and onDestroyView drops the callback so later dismissals
 * report nothing.
 */
package moj.feature.login.policy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dagger.Lazy;

import databinding.PreLoginPolicyConsentBottomSheetBinding;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import javax.inject.Inject;

import links.GuidelinesLinkAction;
import links.PrivacyLinkAction;
import links.TermsLinkAction;

import listeners.DoneClickListener;

import moj.feature.login.prompt.LoginPromptFragment;

import navigation.LoginNavigator;

import tncpolicy.TermsAndConditionUrls;

import app.util7.ViewExtensionsKt;

import viewlookup.ViewLookup;

public final class PreLoginPolicyConsentBottomSheet extends moj.feature.login.policy.Hilt_PreLoginPolicyConsentBottomSheet {
    public static final Companion Companion = new Companion();
    @Inject
    public Lazy<LoginNavigator> loginNavigatorLazy;
    public PreLoginPolicyConsentBottomSheetBinding binding;
    public Function1<? super Boolean, Unit> onDismissCallback;
    public TermsAndConditionUrls tncUrls;
    /**
     * The injected Lazy is resolved only on first access. Reading it before injection throws an
     * uninitialized-property exception instead of returning null.
     */
    public final kotlin.Lazy loginNavigator$delegate;
    /**
     * Starts true, so every dismissal reports to the callback unless this flag is cleared.
     */
    public boolean notifyOnDismiss;
    public final String screenName;

    public PreLoginPolicyConsentBottomSheet() {
        final class LoginNavigatorProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Lazy<LoginNavigator> lazy = PreLoginPolicyConsentBottomSheet.this.loginNavigatorLazy;
                if (lazy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loginNavigatorLazy");
                    throw null;
                }
                return (LoginNavigator) lazy.get();
            }

            public LoginNavigatorProvider() {
                super(0);
            }
        }
        loginNavigator$delegate = LazyKt.lazy(new LoginNavigatorProvider());
        notifyOnDismiss = true;
        screenName = "PreLoginPolicyConsentBottomSheet";
    }

    @Override
    public final String getScreenId() {
        return screenName;
    }

    @Override
    public final Dialog createDialog(Bundle savedInstanceState) {
        // The superclass dialog must be a BottomSheetDialog, or this cast throws.
        Dialog dialog = (BottomSheetDialog) super.createDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The dim background colour is applied only inside LoginPromptFragment; other hosts keep
        // the default window background.
        if (getParentFragment() instanceof LoginPromptFragment && window != null) {
            window.setBackgroundDrawableResource(moj.core.ui.R.color.mv_light_black_70_alpha);
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(moj.feature.login.R.layout.bottom_sheet_policy_consent_pre_login, container, false);
        // 依次查找必需的视图，缺失时抛出包含资源名的异常
        int id = moj.feature.login.R.id.tv_description;
        TextView descriptionView = (TextView) ViewLookup.findChildViewById(id, view);
        if (descriptionView != null) {
            // id is overwritten before each lookup, so after a failure it names the view that is
            // missing. For example, if tv_description exists but tv_done does not, the exception
            // reports tv_done.
            id = moj.feature.login.R.id.tv_done;
            TextView doneView = (TextView) ViewLookup.findChildViewById(id, view);
            if (doneView != null) {
                id = moj.feature.login.R.id.tv_header;
                TextView headerView = (TextView) ViewLookup.findChildViewById(id, view);
                if (headerView != null) {
                    // The inflated root must be a ConstraintLayout for this cast to succeed.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    binding = new PreLoginPolicyConsentBottomSheetBinding(rootLayout, descriptionView, doneView, headerView);
                    return rootLayout;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Clearing the callback before super means a dismissal that comes after view destruction
        // skips the notification.
        onDismissCallback = null;
        super.onDestroyView();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (notifyOnDismiss) {
            Function1<? super Boolean, Unit> callback = onDismissCallback;
            if (callback != null) {
                // This path always reports false.
                callback.invoke(Boolean.FALSE);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Null when no arguments were set, for example when the sheet was not created through
        // Companion.show.
        tncUrls = arguments != null ? (TermsAndConditionUrls) arguments.getParcelable("ARG_TNC_URLS") : null;
        PreLoginPolicyConsentBottomSheetBinding currentBinding = binding;
        // binding is assigned in onCreateView, which runs before this method, so this check only
        // guards against a missing binding.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView descriptionView = currentBinding.tvDescription;
        Context context = getContext();
        // Without a context the description keeps plain text and gets no links, but the done
        // button is still wired.
        if (context != null) {
            // Each pair maps a highlighted resource string to the action run when that span is
            // tapped, in the order terms, privacy, guidelines.
            Pair[] links = new Pair[3];
            links[0] = new Pair<>(getString(moj.feature.login.R.string.terms_highlight),
                    new TermsLinkAction(context, 27, this));
            links[1] = new Pair<>(getString(moj.feature.login.R.string.moj_privacy),
                    new PrivacyLinkAction(context, 25, this));
            links[2] = new Pair<>(getString(moj.feature.login.R.string.community_guidelines),
                    new GuidelinesLinkAction(this, 17, context));
            ViewExtensionsKt.setClickableSpans(descriptionView, links, null);
        }
        PreLoginPolicyConsentBottomSheetBinding boundViews = binding;
        if (boundViews == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boundViews.tvDone.setOnClickListener(new DoneClickListener(this, 8));
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public static void show(FragmentManager fragmentManager, boolean isTransparent,
                TermsAndConditionUrls tncUrls, Function1<? super Boolean, Unit> onDismissCallback) {
            PreLoginPolicyConsentBottomSheet sheet = new PreLoginPolicyConsentBottomSheet();
            Bundle bundle = new Bundle();
            // The URLs go into the arguments bundle, which the fragment framework restores; the
            // callback lives only in a field.
            bundle.putParcelable("ARG_TNC_URLS", tncUrls);
            sheet.setArguments(bundle);
            sheet.setTransparent(isTransparent);
            sheet.onDismissCallback = onDismissCallback;
            // The sheet is shown under the tag "PolicyConsentBottomSheet".
            sheet.showSheet(fragmentManager, "PolicyConsentBottomSheet");
        }
    }
}
