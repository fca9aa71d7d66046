/*
 * Immutable value holding one required member identifier; equality, hashing and the text form all
 * derive from that string alone.
 */
package app.livestream8;

import kotlin.jvm.internal.Intrinsics;
import app.story.viewcoroutines.FragmentTransactionFactory;
import unnamed.TextBuilderKt;

public final class BroadcasterInfoViewEntity {
    public final String memberId;

    public BroadcasterInfoViewEntity(String memberId) {
        // A null id is rejected here, which is why hashCode can dereference memberId directly.
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        this.memberId = memberId;
    }

    public final String toString() {
        // Produces BroadcasterInfoViewEntity(memberId=<id>) by appending the id and the closing
        // parenthesis to the started builder.
        return FragmentTransactionFactory.concatWithChar(TextBuilderKt.create("BroadcasterInfoViewEntity(memberId="), this.memberId, ')');
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BroadcasterInfoViewEntity)) return false;
        BroadcasterInfoViewEntity broadcasterInfoViewEntity = (BroadcasterInfoViewEntity) other;
        if (!Intrinsics.areEqual(this.memberId, broadcasterInfoViewEntity.memberId)) return false;
        return true;
    }

    public final int hashCode() {
        return this.memberId.hashCode();
    }
}
