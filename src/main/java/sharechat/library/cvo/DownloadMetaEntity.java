/*
 * Holds the mutable state of one download: the source URL, an id, an optional referrer, where the
 * file is placed (a relative path, a complete path and an internal-storage flag) and whether it
 * has finished. Every member is a plain getter or setter with no checks, so callers must keep the
 * fields consistent with each other.
 */
package sharechat.library.cvo;

public final class DownloadMetaEntity {
    private String completePath;
    private boolean completed;

    private String downLoadReferrer;

    /**
     * id and urlToDownload start as empty strings, not null; the setters accept null and do not
     * restore these defaults.
     */
    private String id = "";
    /**
     * Storage target stays internal until setInternalStorage(false) is called.
     */
    private boolean isInternalStorage = true;

    private String relativePath;

    private String urlToDownload = "";

    public final String getCompletePath() {
        return this.completePath;
    }

    public final boolean getCompleted() {
        return this.completed;
    }

    public final String getDownLoadReferrer() {
        return this.downLoadReferrer;
    }

    public final String getId() {
        return this.id;
    }

    public final String getRelativePath() {
        return this.relativePath;
    }

    public final String getUrlToDownload() {
        return this.urlToDownload;
    }

    public final boolean isInternalStorage() {
        return this.isInternalStorage;
    }

    public final void setCompletePath(String string) {
        this.completePath = string;
    }

    public final void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public final void setDownLoadReferrer(String string) {
        this.downLoadReferrer = string;
    }

    public final void setId(String string) {
        this.id = string;
    }

    public final void setInternalStorage(boolean internalStorage) {
        this.isInternalStorage = internalStorage;
    }

    public final void setRelativePath(String string) {
        this.relativePath = string;
    }

    public final void setUrlToDownload(String string) {
        this.urlToDownload = string;
    }
}
