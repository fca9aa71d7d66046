/*
 * Holds metadata about a post comment plus optional playback values such as times, volume, pitch,
 * speed, offset, duration, progress and quality. The masked constructor resets each argument whose
 * bit is set in defaultsMask. It fills postAuthorId and postMeta from their own bits, since no
 * argument carries them, and leaves postId, postTitle, commentText and commentAuthorName null. The
 * no-argument constructor passes a mask with every handled bit set.
 */
package app.postmeta;

import com.appsflyer.internal.e_2;

public final  class PostCommentMeta {
    public String commentId;
    public String parentPostId;
    public String postId;
    public String postTitle;
    public String postAuthorId;
    public String commentText;
    public String commentAuthorName;
    public boolean isReply;
    public String postMeta;
    public Float startTime;
    public Float endTime;
    public Float volume;
    public Float pitch;
    public Float speed;
    public Float offset;
    public Float duration;
    public Float progress;
    public Float quality;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public PostCommentMeta(String commentId,String parentPostId,boolean isReply, Float startTime, Float endTime, Float volume, Float pitch, Float speed, Float offset, Float duration, Float progress, Float quality, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            commentId = "";
        }
        if ((defaultsMask & 2) != 0) {
            parentPostId = "";
        }
        // No parameter supplies postAuthorId or postMeta: each is the empty string when its bit
        // (0x10 or 0x100) is set, and null otherwise.
        String postAuthorId = (defaultsMask & 0x10) != 0 ? "" : null;
        String postMeta = (defaultsMask & 0x100) != 0 ? "" : null;
        e_2.c(commentId, "commentId", parentPostId, "parentPostId", postAuthorId, "postAuthorId", postMeta, "postMeta");
        if ((defaultsMask & 0x80) != 0) {
            isReply = false;
        }
        // The Float bits run from 0x200 for startTime up to 0x20000 for quality, and a set bit
        // nulls the value even when the caller passed one.
        if ((defaultsMask & 0x200) != 0) {
            startTime = null;
        }
        if ((defaultsMask & 0x400) != 0) {
            endTime = null;
        }
        if ((defaultsMask & 0x800) != 0) {
            volume = null;
        }
        if ((defaultsMask & 0x1000) != 0) {
            pitch = null;
        }
        if ((defaultsMask & 0x2000) != 0) {
            speed = null;
        }
        if ((defaultsMask & 0x4000) != 0) {
            offset = null;
        }
        if ((defaultsMask & 0x8000) != 0) {
            duration = null;
        }
        if ((defaultsMask & 0x10000) != 0) {
            progress = null;
        }
        if ((defaultsMask & 0x20000) != 0) {
            quality = null;
        }
        this.commentId = commentId;
        this.parentPostId = parentPostId;
        this.postId = null;
        this.postTitle = null;
        this.postAuthorId = postAuthorId;
        this.commentText = null;
        this.commentAuthorName = null;
        this.isReply = isReply;
        this.postMeta = postMeta;
        this.startTime = startTime;
        this.endTime = endTime;
        this.volume = volume;
        this.pitch = pitch;
        this.speed = speed;
        this.offset = offset;
        this.duration = duration;
        this.progress = progress;
        this.quality = quality;
    }

    public PostCommentMeta() {
        // 262143 is 0x3FFFF, with bits 0 through 17 all set, so this gives empty strings for
        // commentId, parentPostId, postAuthorId and postMeta, sets isReply to false and makes
        // every Float null.
        this(null, null, false,null,null,null,null,null,null,null,null,null,262143);
    }
}
