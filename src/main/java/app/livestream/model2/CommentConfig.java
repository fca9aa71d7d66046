/*
 * Gson-mapped settings for a comment entry: an icon, a message, a follow-button flag with its
 * FollowConfig, and a send-gift button variant string. equals, hashCode and toString all cover the
 * same five fields, so equal instances hash alike.
 */
package app.livestream.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CommentConfig {

    @SerializedName(value = "followButtonEnabled")
    private boolean followButtonEnabled;

    @SerializedName(value = "followConfig")
    private FollowConfig followConfig;

    @SerializedName(value = "icon")
    private String icon;
    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "sendGiftButtonVariant")
    private String sendGiftButtonVariant;

    /**
     * Because the class is final, the instanceof test accepts only CommentConfig itself; the
     * strings and followConfig are compared null-safely through Intrinsics.areEqual, the boolean
     * with ==.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentConfig)) {
            return false;
        }
        CommentConfig commentConfig = (CommentConfig) obj;
        return Intrinsics.areEqual(this.icon, commentConfig.icon) && Intrinsics.areEqual(this.message, commentConfig.message) && this.followButtonEnabled == commentConfig.followButtonEnabled && Intrinsics.areEqual(this.followConfig, commentConfig.followConfig) && Intrinsics.areEqual(this.sendGiftButtonVariant, commentConfig.sendGiftButtonVariant);
    }

    public final boolean getFollowButtonEnabled() {
        return this.followButtonEnabled;
    }

    public final FollowConfig getFollowConfig() {
        return this.followConfig;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getSendGiftButtonVariant() {
        return this.sendGiftButtonVariant;
    }

    public int hashCode() {
        int hashCode = (this.icon == null ? 0 : this.icon.hashCode()) * 31;
        String message = this.message;
        int hashCode2 = (hashCode + (message == null ? 0 : message.hashCode())) * 31;
        // The boolean counts as 1 or 0 in the running sum that is multiplied by 31 at each step.
        // Example: icon, message and sendGiftButtonVariant null, flag true and followConfig hash h
        // give ((0+1)*31 + h)*31, that is 961 + 31h.
        int i = this.followButtonEnabled ? 1 : 0;
        return ((((hashCode2 + i) * 31) + this.followConfig.hashCode()) * 31) + (this.sendGiftButtonVariant != null ? this.sendGiftButtonVariant.hashCode() : 0);
    }

    public String toString() {
        return "CommentConfig(icon=" + this.icon + ", message=" + this.message + ", followButtonEnabled=" + this.followButtonEnabled + ", followConfig=" + this.followConfig + ", sendGiftButtonVariant=" + this.sendGiftButtonVariant + ')';
    }
}
