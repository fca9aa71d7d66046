/*
 * Holds a media logger tagged with a new audio record session.
 */
package app.lens2;

public final class RecorderThreadProvider {
	public final MediaLogger threadHandle = new MediaLogger("RecorderThreadProvider", new SingleAudioRecord(MediaOperation.RECORD).newSession());
}
