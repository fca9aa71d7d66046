/*
 * The single callback through which a chosen report reason is passed on.
 */
package app.report;

/** Told when the user picks a report reason; hasOtherText says the reason needs typed text. */
public interface ReportListener {
    void onReportOptionSelected(ReportReason reason, boolean isOptionsLoaded, boolean hasOtherText);
}
