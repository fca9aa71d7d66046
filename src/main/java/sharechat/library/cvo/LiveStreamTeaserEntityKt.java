/*
 * Reports whether a teaser's upload status equals IN_PROGRESS; every other status gives false.
 */
package sharechat.library.cvo;

public final class LiveStreamTeaserEntityKt {
    public static final boolean isUploadInProgress(LiveStreamTeaserEntity liveStreamTeaserEntity) {
        return liveStreamTeaserEntity.getTeaserUploadStatus() == TeaserUploadStatus.IN_PROGRESS;
    }
}
