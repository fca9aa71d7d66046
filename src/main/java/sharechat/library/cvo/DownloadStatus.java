/*
 * Lists the four states a download can be in, with no attached data.
 */
package sharechat.library.cvo;

public enum DownloadStatus {
    DOWNLOADED,
    DOWNLOADING,
    DOWNLOAD_QUEUED,
    FAILED;

    private DownloadStatus() {
    }
}
