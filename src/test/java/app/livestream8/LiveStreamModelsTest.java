/*
 * Checks two model rules under Robolectric, which supplies a working Parcel. LiveStreamMetadata
 * holds a playback and a list of StreamConfig entries. findMatchingPlayback and
 * findCompatiblePlayback each return one entry or null, and withPlayback builds a copy with
 * another playback so the other branch can be tried. LiveUiStyle is written to a parcel and read
 * back through CREATOR.
 */
package app.livestream8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playback.LiveImage;

/** Rules of the live-stream models: which playback config is picked, and how a style crosses a parcel. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamModelsTest {

    @Test
    public void picksTheConfigThatMatchesThePlayback() {
        LiveImage agora = new LiveImage.RtcDfmType("agora");
        StreamConfig.HlsConfig hls = new StreamConfig.HlsConfig("https://example.invalid/live.m3u8");
        StreamConfig.RtcConfig other = new StreamConfig.RtcConfig(new LiveImage.RtcDfmType("other"));
        StreamConfig.RtcConfig rtc = new StreamConfig.RtcConfig(agora);
        // An HLS config and an RTC config of another type come before rtc. Getting rtc back shows
        // the match depends on the RtcDfmType value, and the compatible lookup finds nothing for
        // an RTC playback.
        LiveStreamMetadata metadata = new LiveStreamMetadata(agora, Arrays.asList(hls, other, rtc));

        assertSame(rtc, metadata.findMatchingPlayback());
        assertNull(metadata.findCompatiblePlayback());

        LiveStreamMetadata asHls = LiveStreamMetadata.withPlayback(metadata, LiveImage.HlsImage.INSTANCE);
        assertSame(hls, asHls.findCompatiblePlayback());
        assertNull(asHls.findMatchingPlayback());
        // This list has no compatible entry for a Lens playback, so the result is null.
        assertNull(LiveStreamMetadata.withPlayback(metadata, LiveImage.Lens.INSTANCE).findCompatiblePlayback());
    }

    @Test
    public void styleWithAbsentPartsCrossesAParcel() {
        LiveUiStyle style = new LiveUiStyle(
                new LiveUiStyle.GradientColors(new ColorEntity("#FF0000", 1f), new ColorEntity("#0000FF", 0.5f)),
                null, new ColorEntity("#000000", 0.2f), null, "Top", "https://example.invalid/icon.png");
        Parcel parcel = Parcel.obtain();
        style.writeToParcel(parcel, 0);
        // The read position goes back to 0 before reading, or CREATOR would start after the
        // written data.
        parcel.setDataPosition(0);
        Object copy = LiveUiStyle.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(style, copy);
        assertEquals(style.hashCode(), copy.hashCode());
    }
}
