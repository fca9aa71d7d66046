/*
 * Names only. LiveStreamTeaserEntity holds one, and its field may also be null.
 */
package sharechat.library.cvo

/** Upload state of a live-stream teaser. */
enum class TeaserUploadStatus {
    IN_PROGRESS,
    COMPLETED,
    FAILED,
}
