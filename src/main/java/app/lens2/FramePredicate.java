/*
 * For ID3v2.2 frames, whose ids have three bytes, id3 is passed as 0.
 */
package app.lens2;

/** Decides whether an ID3 frame is decoded, from the tag's major version and the frame id's bytes. */
public interface FramePredicate {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
