/*
 * Immutable metadata for a video feed item: media URL, handle name, description and a redirection
 * button, all nullable. equals and hashCode cover all four fields and treat null as an ordinary
 * value, so the no-arg instance is a usable empty value.
 */
package app.livestream8;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFeedItemMetaEntity {

    public final String handleName;

    public final String mediaDescription;

    public final String mediaUrl;

    public final VideoRedirectionButtonEntity videoRedirectionButton;

    /**
     * All four fields are null. This instance hashes to 0, because every term is 0 and 0*31 stays
     * 0.
     */
    public VideoFeedItemMetaEntity() {
        this(null, null, null, null);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoFeedItemMetaEntity(mediaUrl=");
        sb.append(this.mediaUrl);
        sb.append(", handleName=");
        sb.append(this.handleName);
        sb.append(", mediaDescription=");
        sb.append(this.mediaDescription);
        sb.append(", videoRedirectionButton=");
        sb.append(this.videoRedirectionButton);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Parameter order matches toString, equals and hashCode. Because three parameters are Strings,
     * a swapped argument compiles silently.
     */
    public VideoFeedItemMetaEntity(String mediaUrl, String handleName, String mediaDescription, VideoRedirectionButtonEntity videoRedirectionButton) {
        this.mediaUrl = mediaUrl;
        this.handleName = handleName;
        this.mediaDescription = mediaDescription;
        this.videoRedirectionButton = videoRedirectionButton;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoFeedItemMetaEntity)) {
            return false;
        }
        VideoFeedItemMetaEntity videoFeedItemMetaEntity = (VideoFeedItemMetaEntity) obj;
        return Intrinsics.areEqual(this.mediaUrl, videoFeedItemMetaEntity.mediaUrl) && Intrinsics.areEqual(this.handleName, videoFeedItemMetaEntity.handleName) && Intrinsics.areEqual(this.mediaDescription, videoFeedItemMetaEntity.mediaDescription) && Intrinsics.areEqual(this.videoRedirectionButton, videoFeedItemMetaEntity.videoRedirectionButton);
    }

    /**
     * Null-safe 31-based fold. For example, with only handleName set to a string hashing to h, the
     * result is h*31*31, since two more multiplications by 31 follow it.
     */
    public final int hashCode() {
        String mediaUrl = this.mediaUrl;
        int withMediaUrl = (mediaUrl == null ? 0 : mediaUrl.hashCode()) * 31;
        String handleName = this.handleName;
        int withHandleName = (withMediaUrl + (handleName == null ? 0 : handleName.hashCode())) * 31;
        String mediaDescription = this.mediaDescription;
        int withMediaDescription = (withHandleName + (mediaDescription == null ? 0 : mediaDescription.hashCode())) * 31;
        VideoRedirectionButtonEntity videoRedirectionButtonEntity = this.videoRedirectionButton;
        return withMediaDescription + (videoRedirectionButtonEntity != null ? videoRedirectionButtonEntity.hashCode() : 0);
    }
}
