/*
 * Enumerates the outcomes of an entry video ad download: invalid, completed or failed.
 */
package adevents;

/** The kind of an entry video ad download outcome. */
public enum DownloadEventType {
    INVALID,
    FILE_DOWNLOAD_COMPLETE,
    FILE_DOWNLOAD_ERROR
}
