/*
 * Immutable wrapper holding the SampleStream of captured microphone audio.
 */
package app.lens2;

/** The microphone source of a lens recording: its audio samples. */
public final class AudioCapture {
    public final SampleStream samples;

    public AudioCapture(SampleStream samples) {
        this.samples = samples;
    }
}
