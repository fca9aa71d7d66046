/*
 * The two steps a report sheet can be in.
 */
package app.report;

/** Where a report sheet is: choosing a reason, or typing the other reason's text. */
public enum ReportStep {
    OPTIONS, OTHER_TEXT
}
