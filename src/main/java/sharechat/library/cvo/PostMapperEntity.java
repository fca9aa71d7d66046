package sharechat.library.cvo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "post_mapper")
public final class PostMapperEntity {
    /**
     * Callers can sort on this value in ascending order; this class does not compute it.
     */
    private long ascendingSortValue;

    private String audioId;

    /**
     * feedType is stored in a column named Type rather than feedType.
     */
    @ColumnInfo(name = "Type")
    private FeedType feedType;

    private String genreId;

    private boolean genreVideo;

    private String groupId;

    /**
     * Leaving id at 0 lets Room generate a fresh key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String lensId;

    /**
     * offset is a string, not a number, and is stored exactly as passed.
     */
    private String offset;

    private String postId;

    private String tagId;

    private String topicId;

    private long savedTimeInSec;

    /**
     * This flag is read through isZabardastiPost() and set through setZabardastiPost.
     */
    private boolean isZabardastiPost;

    public PostMapperEntity() {
        this.postId = "";
        this.tagId = "";
        this.groupId = "";
        this.genreId = "";
        this.feedType = FeedType.UNKNOWN;
    }

    public final long getAscendingSortValue() {
        return this.ascendingSortValue;
    }

    public final String getAudioId() {
        return this.audioId;
    }

    public final FeedType getFeedType() {
        return this.feedType;
    }

    public final String getGenreId() {
        return this.genreId;
    }

    public final boolean getGenreVideo() {
        return this.genreVideo;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final long getId() {
        return this.id;
    }

    public final String getLensId() {
        return this.lensId;
    }

    public final String getOffset() {
        return this.offset;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final long getSavedTimeInSec() {
        return this.savedTimeInSec;
    }

    public final String getTagId() {
        return this.tagId;
    }

    public final String getTopicId() {
        return this.topicId;
    }

    public final boolean isZabardastiPost() {
        return this.isZabardastiPost;
    }

    public final void setAscendingSortValue(long ascendingSortValue) {
        this.ascendingSortValue = ascendingSortValue;
    }

    public final void setAudioId(String str) {
        this.audioId = str;
    }

    public final void setFeedType(FeedType feedType) {
        this.feedType = feedType;
    }

    public final void setGenreId(String str) {
        this.genreId = str;
    }

    public final void setGenreVideo(boolean genreVideo) {
        this.genreVideo = genreVideo;
    }

    public final void setGroupId(String str) {
        this.groupId = str;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLensId(String str) {
        this.lensId = str;
    }

    public final void setOffset(String str) {
        this.offset = str;
    }

    public final void setPostId(String str) {
        this.postId = str;
    }

    public final void setSavedTimeInSec(long savedTimeInSec) {
        this.savedTimeInSec = savedTimeInSec;
    }

    public final void setTagId(String str) {
        this.tagId = str;
    }

    public final void setTopicId(String str) {
        this.topicId = str;
    }

    public final void setZabardastiPost(boolean zabardastiPost) {
        this.isZabardastiPost = zabardastiPost;
    }
}
