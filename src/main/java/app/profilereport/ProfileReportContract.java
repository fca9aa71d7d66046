/*
 * Defines the report sheet as its presenter sees it: the outcome callbacks, tracking and
 * profile-action hooks, and a default getContext2 that returns getViewContext(), so implementers
 * need not write getContext2 themselves.
 */
package app.profilereport;

import android.content.Context;
import android.os.Bundle;

import moj.core.base.ToastHost;

/** The profile report sheet, as its presenter drives it. */
public interface ProfileReportContract extends ToastHost {
    String getTagName();

    void trackEngagement(String engagementAction, String source, String referrerStr);

    void onProfileActionEvent(Bundle bundle, String userId, String handleName, String referrer, String source, boolean removeFromList);

    void onSourceSet(String source);

    void onReportSubmitted();

    void onReportError();

    @Override
    default Context getContext2() {
        return getViewContext();
    }
}
