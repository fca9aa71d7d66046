/*
 * A bottom sheet for reporting a post, or an ad when the IS_AD argument is set. onCreate reads the
 * arguments built by newInstance into fields, and onViewCreated fills the reason list with reasons
 * flagged for posts. Picking a reason either moves to free-text entry or submits straight away.
 * Submitting builds a PostMenuListener request from the fields and the chosen reason, passes it to
 * submitListener when one is set, and dismisses the sheet in every case.
 */
package in.calvirio.sharechat.common.views.sharingBottomSheet.post;

import app.report.ReportReason;
import app.report.ReportListener;
import app.report.ReportReasonAdapter;
import app.report.ReportStep;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.profilereport.PostMenuListener;

import java.util.ArrayList;
import java.util.List;

import bundles.LoadGroupFeedContinuation;

import app.util7.ContextExtensionsKt;

import reportsubmit.ReportSubmitListener;

/**
 * A fragment representing the report post bottom sheet dialog.
 */
public final class PostReportBottomSheetFragment
        extends Hilt_PostReportBottomSheetFragment
        implements ReportListener {

    @NonNull
    @Override
    public final String getHeaderText() {
        // isSubmitting holds the IS_AD argument, so ads get the ad header and posts get the post
        // header.
        if (isSubmitting) {
            return getString(in.calvirio.sharechat.R.string.report_ad);
        } else {
            return getString(moj.core.ui.R.string.report_post);
        }
    }
    /**
     * Receives the typed free text; the keyboard is hidden only while a context is still attached,
     * and the report is submitted either way.
     */
    @Override
    public final void setReportSource(@NonNull final String freeText) {
        Intrinsics.checkNotNullParameter(freeText, "freeText");
        final Context context = getContext();
        if (context != null) {
            ContextExtensionsKt.hideKeyboard(context, getBinding().freeTextInput);
        }
        submitReport(freeText);
    }
    /**
     * With no post id nothing is sent and the sheet still closes; with no submitListener the
     * request is built but goes nowhere.
     */
    public final void submitReport(final String freeText) {
        final String postId = this.postId;
        if (postId != null) {
            // The reason's id is a string resource, and the request carries the resolved text.
            final String reportId = getString(reportType.getId());
            Intrinsics.checkNotNullExpressionValue(reportId, "getString(report.id)");
            final PostMenuListener request = new PostMenuListener(
                    postId,
                    reportId,
                    freeText,
                    isOptionsLoaded,
                    engagementAction,
                    userId,
                    blockStatus,
                    handleName,
                    isSubmitting
            );
            final ReportSubmitListener submitter = submitListener;
            if (submitter != null) {
                submitter.onSubmit(request);
            }
        }
        dismiss();
    }
    @NonNull
    public final String tag = "PostReportBottomSheetFragment";
    public static final PostReportBottomSheetFragmentCompanion companion = new PostReportBottomSheetFragmentCompanion();
    /**
     * Empty by default; onCreate replaces it with ENGAGEMENT_ACTION when the argument is present.
     */
    public String engagementAction = "";
    /**
     * Null when the POST_ID argument is missing, and submitReport then sends nothing.
     */
    public String postId;
    public boolean blockStatus;
    /**
     * Never null: a missing HANDLE_NAME argument leaves it empty.
     */
    @NonNull
    public String handleName = "";
    /**
     * Stays null unless USER_ID is among the arguments; newInstance adds that key only for a
     * non-null id.
     */
    public String userId;
    /**
     * Must be assigned from outside before a submit, or the request is dropped.
     */
    public ReportSubmitListener submitListener;

    public PostReportBottomSheetFragment() {
        /* no-op */
    }

    @NonNull
    @Override
    public final String getReportTag() {
        return this.tag;
    }
    @NonNull
    @Override
    public final String getEntityId() {
        // Ads and posts get different sub-header strings, chosen by the same IS_AD flag as the
        // header.
        if (isSubmitting) {
            return getString(in.calvirio.sharechat.R.string.report_ad_sub_header);
        } else {
            return getString(moj.core.ui.R.string.moj_post_report_sub_header);
        }
    }
    @Override
    public final void onReportOptionSelected(
            @NonNull final ReportReason reason,
            final boolean isOptionsLoaded_,
            final boolean hasOtherText
    ) {
        // Stored before the branch, so a later free-text submit uses this reason and this load
        // flag.
        reportType = reason;
        isOptionsLoaded = isOptionsLoaded_;
        if (hasOtherText) {
            // Switches to the free-text step; the submit then comes later through setReportSource.
            selectedOptionState.set(ReportStep.OTHER_TEXT);
        } else {
            // A reason without free text submits at once with empty text.
            submitReport("");
        }
    }
    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        final int id = in.calvirio.sharechat.R.style.PostReportBottomSheetDialogStyle;
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate; the dialog has not been built yet, so the style still
        // takes effect.
        setStyle(STYLE_NORMAL, id);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            postId = bundle.getString("POST_ID");
            final String action = bundle.getString("ENGAGEMENT_ACTION");
            if (action == null) {
                engagementAction = "";
            } else {
                engagementAction = action;
            }
            // Without the key, userId keeps its current value instead of being overwritten with
            // null.
            if (bundle.containsKey("USER_ID")) {
                userId = bundle.getString("USER_ID");
            }
            final String handleNameStr = bundle.getString("HANDLE_NAME");
            if (handleNameStr == null) {
                handleName = "";
            } else {
                handleName = handleNameStr;
            }
            // A missing key reads as false for both flags.
            blockStatus = bundle.getBoolean("BLOCK_STATUS");
            isSubmitting = bundle.getBoolean("IS_AD");
        }
    }
    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final RecyclerView recyclerView = getBinding().reasonList;
        // All ReportReason values are filtered to those with getForPost true, and they keep their
        // enum order.
        final ReportReason[] reasons = ReportReason.values();
        final List<ReportReason> filteredReasons = new ArrayList<>();
        for (final ReportReason reason : reasons) {
            if (reason.getForPost()) {
                filteredReasons.add(reason);
            }
        }
        final ReportReasonAdapter adapter = new ReportReasonAdapter(this, filteredReasons);
        recyclerView.setAdapter(adapter);
    }
    public static final class PostReportBottomSheetFragmentCompanion {
        private PostReportBottomSheetFragmentCompanion() {
            /* no-op */
        }

        /**
         * Builds the bundle that onCreate reads back, so the key names must match on both sides.
         */
        public static PostReportBottomSheetFragment newInstance(
                @NonNull final String postId,
                @NonNull final String engagementAction,
                @Nullable final String userId,
                @NonNull final String handleName,
                final boolean blockStatus,
                final boolean isAd) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            Intrinsics.checkNotNullParameter(engagementAction, "engagementAction");
            Intrinsics.checkNotNullParameter(handleName, "handleName");
            final PostReportBottomSheetFragment fragment = new PostReportBottomSheetFragment();
            final Bundle bundle =
                    LoadGroupFeedContinuation.bundleOf("POST_ID", postId, "ENGAGEMENT_ACTION", engagementAction);
            // A null userId leaves out USER_ID entirely, which onCreate's containsKey check relies
            // on.
            if (userId != null) {
                bundle.putString("USER_ID", userId);
            }
            bundle.putBoolean("BLOCK_STATUS", blockStatus);
            bundle.putString("HANDLE_NAME", handleName);
            bundle.putString("HANDLE_NAME", handleName);
            bundle.putBoolean("IS_AD", isAd);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
