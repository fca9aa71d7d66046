package sharechat.library.cvo;

/** The audio track a camera session starts with. */
public final class AudioEntity {
    private String audioId;

    public AudioEntity() {
    }

    public AudioEntity(String audioId) {
        this.audioId = audioId;
    }

    public String getAudioId() {
        return audioId;
    }
}
