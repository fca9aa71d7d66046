/*
 * Destination body that plays a video full screen. It first calls ListingScreen with the captured
 * navigation callbacks. It then reads the video_url argument from the back-stack entry,
 * URL-decodes it as UTF-8, builds a media item from the result and passes it to
 * FullScreenVideoPlayer.
 */
package in.calvirio.androidcommon.ecommerce.zallanex.ui;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import in.calvirio.ecommerce.compose.common.FullScreenVideoPlayerKt;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nav.NavigationCallbacks;

public final class VideoUrlScreen extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final NavigationCallbacks $this$CreatorPortalAppScreen;

    public VideoUrlScreen(NavigationCallbacks $captured_local_variable$0) {
        super(3);
        this.$this$CreatorPortalAppScreen = $captured_local_variable$0;
    }

    @Override
    public final Unit invoke(NavBackStackEntry it, Composer $composer, Integer $changed) {
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            ZallaNexActivity.ListingScreen(this.$this$CreatorPortalAppScreen, $composer);
            BaseBundle arguments = it.getArguments();
            String rawVideoUrl;
            // No bundle or no video_url key gives an empty string, which decodes to an empty url
            // rather than failing.
            if (arguments == null || (rawVideoUrl = arguments.getString("video_url")) == null) {
                rawVideoUrl = "";
            }
            // The argument arrives encoded, so "a%2Fb.mp4" decodes to "a/b.mp4". A malformed
            // escape such as "%G1" throws IllegalArgumentException.
            String videoUrl = URLDecoder.decode(rawVideoUrl, StandardCharsets.UTF_8.toString());
            Intrinsics.checkNotNullExpressionValue(videoUrl, "videoUrl");
            FullScreenVideoPlayerKt.FullScreenVideoPlayer(null, FullScreenVideoPlayerKt.buildMediaItem(videoUrl), 0, 0, false, false, false, null, null, null, $composer, 64, 1021);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
