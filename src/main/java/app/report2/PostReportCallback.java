/*
 * A single injection method: the component implementing it fills in the dependencies of the
 * fragment it is passed.
 */
package app.report2;

import in.calvirio.sharechat.common.views.sharingBottomSheet.post.PostReportBottomSheetFragment;

/** Implemented by the fragment component: injects a PostReportBottomSheetFragment. */
public interface PostReportCallback {
    void onPostReportRequested(PostReportBottomSheetFragment fragment);
}
