/*
 * Covers two unrelated steps of the media pipeline. The audio converter is built from input and
 * output formats alone, and the channel mix mode it chose is read back. The surface renderer is
 * built over a GL context and a render target. Its camera frame callback is fired through
 * SurfaceTexture's static native entry point, so the renderer's real listener runs.
 */
package media.pipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.ref.WeakReference;

import mix.ChannelMixMode;
import target.RenderTarget;
import target.SurfaceRenderTarget;
import texture.GlContext;

/** The audio converter's channel rule and the renderer's frame hand-over. */
@RunWith(RobolectricTestRunner.class)
public class MediaPipelineTest {

    /**
     * Only the channel counts vary, with fixed mime types and sample rates of 44100 in and 48000
     * out. The other arguments are null, and the mix choice is made without them.
     */
    private static AudioSampleConverter converter(int inChannels, int outChannels) {
        return new AudioSampleConverter(null, MediaFormat.createAudioFormat("audio/raw", 44100, inChannels), null,
                MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, outChannels), null, null, null, null);
    }

    @Test
    public void channelCountsChooseTheMixAndOnlyMonoOrStereoPass() {
        assertEquals(ChannelMixMode.DOWN_MIX, converter(2, 1).channelMixMode);
        assertEquals(ChannelMixMode.UP_MIX, converter(1, 2).channelMixMode);
        assertEquals(ChannelMixMode.PASS_THROUGH, converter(2, 2).channelMixMode);
        // Six input channels are rejected while the converter is built, and the message names the
        // count.
        Exception error = assertThrows(UnsupportedOperationException.class, () -> converter(6, 2));
        assertEquals("Input channel count (6) not supported.", error.getMessage());
    }

    /**
     * Invoking the private static postEventFromNative with a weak reference to the texture
     * dispatches its frame-available listener; the idle runs anything that listener posted to the
     * main looper.
     */
    private static void frameArrives(SurfaceTexture texture) {
        ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSecondCameraFrameBeforeTheFirstIsTakenFails() {
        // A SurfaceRenderTarget leaves the overlay texture null, while a plain RenderTarget gets
        // one.
        SurfaceRenderer plain = new SurfaceRenderer(new GlContext(), new SurfaceRenderTarget());
        assertNull(plain.overlayTexture);

        SurfaceRenderer renderer = new SurfaceRenderer(new GlContext(), new RenderTarget());
        assertNotNull(renderer.overlayTexture);
        frameArrives(renderer.cameraTexture);
        assertTrue(renderer.frameAvailable);
        // Nothing consumed the first frame, so frameAvailable is still true and the second arrival
        // throws.
        RuntimeException error = assertThrows(RuntimeException.class, () -> frameArrives(renderer.cameraTexture));
        assertEquals("mFrameAvailable already set, frame could be dropped", error.getMessage());
    }
}
