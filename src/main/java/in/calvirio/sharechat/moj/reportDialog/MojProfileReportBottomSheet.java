/*
 * Bottom sheet for reporting a user profile. It is opened through Companion.show with the target
 * user id in its arguments; on view creation it attaches the injected presenter and lists only the
 * reasons marked for profiles. Tapping a normal reason reports at once. Tapping the free-text
 * option switches to the text step, and the text later arrives through setReportSource and is
 * reported under the OTHER reason. onReportSubmitted runs the caller's callback and onReportError
 * shows a toast; both then dismiss the sheet. The presenter is detached in onDestroy.
 */
package in.calvirio.sharechat.moj.reportDialog;

import app.report.ReportReasonAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.util2.ErrorMessage;

import app.toast.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import app.profilereport.ProfileReportView;
import app.profilereport.ProfileReportContract;

import app.report.ReportListener;
import app.report.ReportReason;
import app.report.ReportStep;

import ev0.Function0;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

import ui.presenter.PresenterView;

import moj.core.base.ToastHost;

import in.calvirio.sharechat.common.base.MvpView;

public final class MojProfileReportBottomSheet extends Hilt_MojProfileReportBottomSheet implements ProfileReportContract, ReportListener {
    public static final Companion Companion = new Companion(0);
    /**
     * The caller's completion callback. It lives only in memory, not in the arguments bundle, so a
     * recreated sheet has none, and it is cleared in onDestroyView.
     */
    public Function0<Unit> onReportDone;
    public final String screenName = "MojProfileReportBottomSheet";

    @Inject
    public ProfileReportView presenter;

    @Inject
    public Gson gson;

    public MojProfileReportBottomSheet() {
    }

    public static final class Companion {

        public Companion(int marker) {
            this();
        }

        private Companion() {
        }

        /**
         * userId must be non-null. It goes into the arguments under "USER_ID" so it survives
         * recreation, and "referrer" is stored explicitly as null.
         */
        public static void show(Companion companion, FragmentManager manager, String userId, Function0 onReportDone) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            Bundle bundle = new Bundle();
            bundle.putString("USER_ID", userId);
            bundle.putString("referrer", null);
            MojProfileReportBottomSheet sheet = new MojProfileReportBottomSheet();
            sheet.setArguments(bundle);
            // The callback is set before show, so it is in place before any report can complete.
            sheet.onReportDone = onReportDone;
            sheet.show(manager, sheet.getTag());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        PresenterView presenterView = this.presenter;
        if (presenterView != null) {
            // Detached here, pairing with the attach in onViewCreated. The presenter is detached
            // before the base class is destroyed.
            presenterView.detach();
            super.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Releases the caller's lambda together with the view, so nothing it captures is held
        // afterwards. onReportSubmitted then finds null and only dismisses.
        this.onReportDone = null;
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PresenterView presenterView = this.presenter;
        if (presenterView != null) {
            // Attached before the adapter is set, so a tap on a reason always finds an attached
            // presenter. The adapter receives this sheet as its listener.
            presenterView.attach(this);
            RecyclerView recyclerView = getBinding().reasonList;
            // Only the reasons that apply to a profile are listed
            ReportReason[] values = ReportReason.values();
            ArrayList<ReportReason> profileValues = new ArrayList<>();
            // Walks the reasons in enum declaration order, so the list keeps that order and
            // reasons whose getForProfile is false are left out.
            for (ReportReason value : values) {
                if (value.getForProfile()) {
                    profileValues.add(value);
                }
            }
            recyclerView.setAdapter(new ReportReasonAdapter(this, profileValues));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override // moj.core.ui.report.BaseReportFragment
    public final String getEntityId() {
        String reportNewSubheader = getString(in.calvirio.video.lite.R.string.report_new_subheader);
        Intrinsics.checkNotNullExpressionValue(reportNewSubheader, "getString(moj.core.ui.R.\u2026ing.report_new_subheader)");
        return reportNewSubheader;
    }

    @Override // moj.core.ui.report.BaseReportFragment
    public final String getHeaderText() {
        String string = getString(moj.core.ui.R.string.report_profile);
        Intrinsics.checkNotNullExpressionValue(string, "getString(moj.core.ui.R.string.report_profile)");
        return string;
    }

    @Override // in.calvirio.sharechat.common.base.MvpView
    public final String getTagName() {
        return this.screenName;
    }

    @Override
    public final void setReportSource(String freeText) {
        Intrinsics.checkNotNullParameter(freeText, "freeText");
        ProfileReportView profileReportView = this.presenter;
        if (profileReportView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // A missing arguments bundle or a missing key falls back to "", and the report is still
        // sent with an empty user id.
        Bundle arguments = getArguments();
        String strD = arguments != null ? arguments.getString("USER_ID") : null;
        if (strD == null) {
            strD = "";
        }
        // Free text is always filed under the OTHER reason's localized label. For example, text
        // "spam bot" becomes reportProfile(userId, otherLabel, "spam bot").
        String reason = getString(ReportReason.OTHER.getId());
        Intrinsics.checkNotNullExpressionValue(reason, "getString(PostReportValue.OTHER.id)");
        profileReportView.reportProfile(strD, reason, freeText);
    }

    @Override
    public final void onSourceSet(String source) {
    }

    @Override
    public final void onReportSubmitted() {
        // The callback may be null because it was never given or was cleared in onDestroyView. The
        // sheet is dismissed either way.
        Function0<Unit> function0 = this.onReportDone;
        if (function0 != null) {
            function0.invoke();
        }
        dismiss();
    }

    @Override // in.calvirio.sharechat.common.base.MvpView
    public final void trackEngagement(String engagementAction, String source, String referrerStr) {
        Intrinsics.checkNotNullParameter(engagementAction, "engagementAction");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(referrerStr, "referrerStr");
        MvpView.MvpViewUtils.trackEngagement(engagementAction, source, referrerStr);
    }

    @Override
    public final void onReportOptionSelected(ReportReason report, boolean isSelected, boolean isOtherOption) {
        // A normal reason is sent immediately as reportProfile(userId, its label, "") with empty
        // free text. The other option only moves selectedOptionState to OTHER_TEXT, and its text
        // comes later through setReportSource.
        if (!isOtherOption) {
            ProfileReportView profileReportView = this.presenter;
            if (profileReportView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            Bundle arguments = getArguments();
            // Reads the user id the same way as setReportSource: a missing bundle or key becomes
            // "".
            String userId = arguments != null ? arguments.getString("USER_ID") : null;
            if (userId == null) {
                userId = "";
            }
            String string = getString(report.getId());
            Intrinsics.checkNotNullExpressionValue(string, "getString(report.id)");
            profileReportView.reportProfile(userId, string, "");
            return;
        }
        this.selectedOptionState.set(ReportStep.OTHER_TEXT);
    }

    @Override
    public final void onReportError() {
        // getContext returns null when no base context is available, and the toast is then
        // skipped. The sheet is still dismissed.
        Context context = getContext();
        if (context != null) {
            String string = getString(in.calvirio.video.lite.R.string.oopserror);
            Intrinsics.checkNotNullExpressionValue(string, "getString(moj.core.ui.R.string.oopserror)");
            ToastUtils.showToast(context, string, 0);
        }
        dismiss();
    }

    @Override // moj.core.base.ToastHost
    public final void showMessage(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        ToastHost.ToastHostUtils.showMessage(this, string);
    }

    @Override // in.calvirio.sharechat.common.base.MvpView
    public final void onProfileActionEvent(Bundle bundle, String userId, String handleName, String referrer, String source, boolean removeFromList) {
        Intrinsics.checkNotNullParameter(handleName, "handleName");
        Intrinsics.checkNotNullParameter(source, "source");
        // Of the parameters, only handleName and source are forwarded.
        MvpView.MvpViewUtils.onProfileAction(handleName, source);
    }

    @Override // moj.core.base.ToastHost
    public final void showStringOrRes(ErrorMessage errorMessage) {
        ToastHost.ToastHostUtils.showStringOrRes(this, errorMessage);
    }

    @Override // moj.core.base.ToastHost
    public final Context getViewContext() {
        // Returns the Hilt-wrapped context from the base class, or null when there is no base
        // context.
        return getContext();
    }

    @Override // moj.core.base.ToastHost
    public final void showMessageRes(int resId) {
        ToastHost.ToastHostUtils.showMessageRes(this, resId);
    }
}
