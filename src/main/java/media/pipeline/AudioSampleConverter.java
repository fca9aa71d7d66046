/*
 * Sets up the parameters for converting decoded audio between two codecs. It stores both codecs
 * and the resampling, stretching, format-mapping and frame-buffer helpers. It reads the input and
 * output sample rates and channel counts from the given formats and picks a channel mix mode from
 * the channel counts. The constructor leaves the queues, pending buffers and timestamps at their
 * initial values.
 */
package media.pipeline;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ShortBuffer;
import java.util.ArrayDeque;

import buffer.FrameBuffer;
import format.FormatMapper;
import mix.ChannelMixMode;
import resample.SampleRateConverter;
import audio.stretch.AudioStretcher;

public final class AudioSampleConverter {
    public final MediaCodec inputCodec;
    public final MediaCodec outputCodec;

    public final AudioStretcher sampleMixer;
    public final FormatMapper formatMapper;
    public final FrameBuffer frameBuffer;

    public final SampleRateConverter sampleRateConverter;
    public final ArrayDeque<ShortBuffer> samplesQueue = new ArrayDeque<>();
    public final int outputSampleRate;
    public final int inputSampleRate;
    public final int inputChannelCount;
    public final ChannelMixMode channelMixMode;
    public ShortBuffer pendingBuffer = null;


    public final ArrayDeque<ShortBuffer> outputQueue = new ArrayDeque<>();
    public long lastInputTimeUs = Long.MIN_VALUE;
    public long lastOutputTimeUs = Long.MIN_VALUE;

    public ShortBuffer oldOutputBuffer;

    public AudioSampleConverter(
      MediaCodec inputCodec,
      MediaFormat inputFormat,
      MediaCodec outputCodec,
      MediaFormat outputFormat,
      SampleRateConverter sampleRateConverter,
      AudioStretcher sampleMixer,
      FormatMapper formatMapper,
      FrameBuffer frameBuffer) {

        this.inputCodec = inputCodec;
        this.outputCodec = outputCodec;
        this.sampleRateConverter = sampleRateConverter;
        this.outputSampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        this.inputSampleRate = inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);

        // The output channel count is kept in a local variable, not a field, and is used here only
        // for validation and for picking the mix mode.
        int outputChannelCount = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        this.inputChannelCount = inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);

        // Only mono and stereo are accepted, and the output is checked first, so when both counts
        // are invalid the exception names the output count.
        if (outputChannelCount != 1 && outputChannelCount != 2) {
            throw new UnsupportedOperationException(
              "Output channel count (" + outputChannelCount + ") not supported.");
        }
        if (inputChannelCount != 1 && inputChannelCount != 2) {
            throw new UnsupportedOperationException(
              "Input channel count (" + inputChannelCount + ") not supported.");
        }

        // Stereo input with mono output gives DOWN_MIX, mono input with stereo output gives
        // UP_MIX, and equal counts give PASS_THROUGH.
        if (inputChannelCount > outputChannelCount) {
            this.channelMixMode = ChannelMixMode.DOWN_MIX;
        } else if (inputChannelCount < outputChannelCount) {
            this.channelMixMode = ChannelMixMode.UP_MIX;
        } else {
            this.channelMixMode = ChannelMixMode.PASS_THROUGH;
        }

        this.sampleMixer = sampleMixer;
        this.formatMapper = formatMapper;
        this.frameBuffer = frameBuffer;
    }

}
