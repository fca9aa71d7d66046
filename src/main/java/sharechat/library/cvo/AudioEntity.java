/*
 * A mutable holder. Only audioId is fixed after construction, since it has no setter; the
 * no-argument constructor leaves it null.
 */
package sharechat.library.cvo;

/**
 * An audio track: its id, where its file is (a URL, or a local path once downloaded) and how long
 * the part a creation uses runs (ms).
 */
public final class AudioEntity {
    private String audioId;
    /**
     * Starts as an empty string rather than null, so readers always get a string.
     */
    private String resourceUrl = "";
    private boolean downloadedLocally;
    /**
     * Zero until set.
     */
    private long trimLength;

    public AudioEntity() {
    }

    public AudioEntity(String audioId) {
        this.audioId = audioId;
    }

    public String getAudioId() {
        return audioId;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public boolean getDownloadedLocally() {
        return downloadedLocally;
    }

    public void setDownloadedLocally(boolean downloadedLocally) {
        this.downloadedLocally = downloadedLocally;
    }

    public long getTrimLength() {
        return trimLength;
    }

    public void setTrimLength(long trimLength) {
        this.trimLength = trimLength;
    }
}
