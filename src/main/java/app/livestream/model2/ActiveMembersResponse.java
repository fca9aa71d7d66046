/*
 * Holds the list of ProfileObject entries that Gson reads from the JSON key "activeMembers", and
 * gives it value semantics: equals, hashCode and toString all derive from that one list.
 */
package app.livestream.model2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ActiveMembersResponse {

    @SerializedName(value = "activeMembers")
    private List<ProfileObject> activeMembers;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveMembersResponse)) {
            return false;
        }
        // Intrinsics.areEqual counts two null lists as equal and otherwise uses List.equals, so
        // the same members in a different order are unequal.
        return Intrinsics.areEqual(this.activeMembers, ((ActiveMembersResponse) obj).activeMembers);
    }

    public final List<ProfileObject> getActiveMembers() {
        return this.activeMembers;
    }

    public int hashCode() {
        return this.activeMembers.hashCode();
    }

    public String toString() {
        return "ActiveMembersResponse(activeMembers=" + this.activeMembers + ')';
    }
}
