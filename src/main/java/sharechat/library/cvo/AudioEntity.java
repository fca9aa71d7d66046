package sharechat.library.cvo;

/** The audio track a camera session starts with. */
public final class AudioEntity {
}
