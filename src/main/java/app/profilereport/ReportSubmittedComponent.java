/*
 * A single inject method: given the sheet instance, the component supplies its dependencies.
 */
package app.profilereport;

import in.calvirio.sharechat.moj.reportDialog.ReportSubmittedBottomSheet;

/** Implemented by the fragment component: injects a ReportSubmittedBottomSheet. */
public interface ReportSubmittedComponent {
    void injectReportSubmittedBottomSheet(ReportSubmittedBottomSheet sheet);
}
