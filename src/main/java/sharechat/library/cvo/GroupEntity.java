/*
 * Describes one user group and serves as both a Room entity in table user_group and a Gson model.
 * The primary key is groupId, stored in column gid and read from JSON key groupId. The separate
 * numeric id field is not a key and has no JSON name. Several fields differ from their JSON key;
 * for example, numberOfMembers fills memberCount and groupLink fills shareUrl. Accessors are plain
 * and do no validation.
 */
package sharechat.library.cvo;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "user_group")
public final class GroupEntity {
    @SerializedName("admin")
    private boolean admin;

    @SerializedName("description")
    private String description = "";

    /**
     * This field has no annotation, so Room stores it as an ordinary column and Gson maps it by
     * the field name id.
     */
    private long id;

    @SerializedName("member")
    private boolean member;

    /**
     * icon is the only string field here with no default, so it can be null.
     */
    @SerializedName("icon")
    private String icon;

    /**
     * This must not be null because it is the primary key; it starts as an empty string until
     * setGroupId is called.
     */
    @SerializedName("groupId")
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "gid")
    private String groupId = "";

    @SerializedName("name")
    private String name = "";

    /**
     * memberCount starts at 1 rather than 0, so a group built without JSON reports one member.
     */
    @SerializedName("numberOfMembers")
    private long memberCount = 1;

    @SerializedName("numberOfPosts")
    private long postCount;

    @SerializedName("unreadPostCount")
    private long unreadPostCount;

    @SerializedName("groupLink")
    private String shareUrl = "";

    @SerializedName("ownerId")
    private String ownerId = "";

    @SerializedName("ownerName")
    private String ownerName = "";

    /**
     * JSON key type fills groupType.
     */
    @SerializedName("type")
    private String groupType = "";

    public final boolean getAdmin() {
        return this.admin;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getGroupType() {
        return this.groupType;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final long getId() {
        return this.id;
    }

    public final boolean getMember() {
        return this.member;
    }

    public final long getMemberCount() {
        return this.memberCount;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOwnerId() {
        return this.ownerId;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }

    public final long getPostCount() {
        return this.postCount;
    }

    public final String getShareUrl() {
        return this.shareUrl;
    }

    public final long getUnreadPostCount() {
        return this.unreadPostCount;
    }

    public final void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setGroupId(String str) {
        this.groupId = str;
    }

    public final void setGroupType(String str) {
        this.groupType = str;
    }

    public final void setIcon(String str) {
        this.icon = str;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setMember(boolean member) {
        this.member = member;
    }

    public final void setMemberCount(long memberCount) {
        this.memberCount = memberCount;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setOwnerId(String str) {
        this.ownerId = str;
    }

    public final void setOwnerName(String str) {
        this.ownerName = str;
    }

    public final void setPostCount(long postCount) {
        this.postCount = postCount;
    }

    public final void setShareUrl(String str) {
        this.shareUrl = str;
    }

    public final void setUnreadPostCount(long unreadPostCount) {
        this.unreadPostCount = unreadPostCount;
    }
}
