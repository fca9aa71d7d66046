/*
 * One injection method; the component fills in the sheet's dependencies when handed the instance.
 */
package app.profilereport;

import in.calvirio.sharechat.moj.reportDialog.ReportReceivedBottomSheet;

/** Implemented by the fragment component: injects a ReportReceivedBottomSheet. */
public interface ReportReceivedComponent {
    void injectReportReceivedBottomSheet(ReportReceivedBottomSheet sheet);
}
