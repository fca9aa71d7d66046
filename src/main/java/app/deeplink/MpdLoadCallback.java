/*
 * Receives the outcome of building a media source for one post. A built source is clipped to the
 * stored start and end times and prepared on the stored player through VideoPlayerUtil. An error
 * is shown on that post's player view if the view is still alive.
 */
package app.deeplink;

import java.lang.ref.WeakReference;

import app.duplicatepost.VideoCacheUtil;
import xj.h1_2;

public final class MpdLoadCallback implements VideoCacheUtil.SourceListener {
    public final Long endTime;
    public final DurationUnit durationUnit;
    public final h1_2 player;
    public final String postId;
    public final Long startTime;
    public final VideoPlayerUtil videoPlayerUtil;

    public MpdLoadCallback(Long l, Long l2, h1_2 exoPlayer, VideoPlayerUtil videoPlayerUtil, DurationUnit durationUnit, String str) {
        this.startTime = l;
        this.endTime = l2;
        this.player = exoPlayer;
        this.videoPlayerUtil = videoPlayerUtil;
        this.durationUnit = durationUnit;
        this.postId = str;
    }

    @Override
    public final void onError(Throwable e) {
        final VideoPlayerView playerView;
        // The view is held weakly in callbacksByPostId under postId; a missing entry or a
        // collected view drops the error silently.
        WeakReference weakReference = (WeakReference) this.videoPlayerUtil.callbacksByPostId.get(this.postId);
        if (weakReference != null && (playerView = (VideoPlayerView) weakReference.get()) != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("MPD Error: ");
            // A null throwable or message appends the text null, giving MPD Error: null.
            sb.append(e != null ? e.getMessage() : null);
            playerView.showError(sb.toString(), null);
        }
    }

    @Override
    public final void onMediaSource(el.u_2 mediaSource) {
        VideoPlayerUtil.applyClippingAndPrepare(this.startTime, this.endTime, this.player, this.videoPlayerUtil, this.durationUnit, mediaSource);
    }
}
