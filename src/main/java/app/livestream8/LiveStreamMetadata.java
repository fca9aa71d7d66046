/*
 * Holds the current playback description, a LiveImage, together with the list of stream
 * configurations on offer, and picks from that list the entry that fits the current playback.
 * findCompatiblePlayback serves HLS playback and findMatchingPlayback serves RTC playback; each
 * returns null when the playback is of the other kind or nothing fits. withPlayback derives a copy
 * that swaps the playback but keeps the same list.
 */
package app.livestream8;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.collections.LocaleTextFormatter;
import playback.LiveImage;
import unnamed.TextBuilderKt;

public final class LiveStreamMetadata {
    public final LiveImage playback;
    public final List<StreamConfig> supportedPlaybacks;

    public LiveStreamMetadata(LiveImage liveImage, List<? extends StreamConfig> list) {
        Intrinsics.checkNotNullParameter(liveImage, "playback");
        Intrinsics.checkNotNullParameter(list, "supportedPlaybacks");
        this.playback = liveImage;
        // The list reference is stored as given, not copied, so copies made by withPlayback share
        // it.
        this.supportedPlaybacks = (List<StreamConfig>) list;
    }

    /**
     * Returns the first HlsConfig in list order when playback is an HlsImage; any other playback,
     * an empty list or a list with no HlsConfig gives null. The playback type is rechecked on
     * every iteration, so a non-HLS playback still walks the whole list before returning null.
     */
    public final StreamConfig.HlsConfig findCompatiblePlayback() {
        Object obj2;
        Iterator<StreamConfig> it = this.supportedPlaybacks.iterator();
        while (true) {
            obj2 = null;
            if (it.hasNext()) {
                Object next = it.next();
                StreamConfig streamConfig = (StreamConfig) next;
                if (this.playback instanceof LiveImage.HlsImage) {
                    if (streamConfig instanceof StreamConfig.HlsConfig) {
                        obj2 = next;
                        break;
                    }
                }
            } else {
                break;
            }
        }
        if (obj2 instanceof StreamConfig.HlsConfig) {
            return (StreamConfig.HlsConfig) obj2;
        }
        return null;
    }

    /**
     * Returns the first RtcConfig whose rtcPlayback equals the current playback, and only when
     * that playback is an RtcDfmType. Entries of other types become null before the comparison,
     * which then fails because playback is non-null; for example [Hls, Rtc(a), Rtc(b)] with
     * playback b yields Rtc(b).
     */
    public final StreamConfig.RtcConfig findMatchingPlayback() {
        StreamConfig streamConfig;
        Object obj2;
        Iterator<StreamConfig> it = this.supportedPlaybacks.iterator();
        while (true) {
            streamConfig = null;
            if (it.hasNext()) {
                Object next = it.next();
                StreamConfig streamConfig2 = (StreamConfig) next;
                LiveImage liveImage = this.playback;
                if (liveImage instanceof LiveImage.RtcDfmType) {
                    if (!(streamConfig2 instanceof StreamConfig.RtcConfig)) {
                        streamConfig2 = null;
                    }
                    StreamConfig.RtcConfig rtcConfig = (StreamConfig.RtcConfig) streamConfig2;
                    if (Intrinsics.areEqual(rtcConfig != null ? rtcConfig.rtcPlayback : null, liveImage)) {
                        obj2 = next;
                        break;
                    }
                }
            } else {
                obj2 = null;
                break;
            }
        }
        if (obj2 instanceof StreamConfig.RtcConfig) {
            streamConfig = (StreamConfig.RtcConfig) obj2;
        }
        return (StreamConfig.RtcConfig) streamConfig;
    }

    public final String toString() {
        StringBuilder sb = TextBuilderKt.create("PlaybackInfo(playback=");
        sb.append(this.playback);
        sb.append(", supportedPlaybacks=");
        return LocaleTextFormatter.appendWithSeparator(sb, this.supportedPlaybacks, ')');
    }

    public static LiveStreamMetadata withPlayback(LiveStreamMetadata metadata, LiveImage playback) {
        List<StreamConfig> supportedPlaybacks = metadata.supportedPlaybacks;
        // Dereferences metadata so that a null argument fails before the new instance is built.
        metadata.getClass();
        Intrinsics.checkNotNullParameter(playback, "playback");
        Intrinsics.checkNotNullParameter(supportedPlaybacks, "supportedPlaybacks");
        return new LiveStreamMetadata(playback, supportedPlaybacks);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveStreamMetadata)) {
            return false;
        }
        LiveStreamMetadata liveStreamMetadata = (LiveStreamMetadata) obj;
        if (!Intrinsics.areEqual(this.playback, liveStreamMetadata.playback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportedPlaybacks, liveStreamMetadata.supportedPlaybacks)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.supportedPlaybacks.hashCode() + (this.playback.hashCode() * 31);
    }
}
