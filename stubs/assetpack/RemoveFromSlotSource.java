package assetpack;

import dagger.internal.Preconditions;

/** Stand-in: dagger.internal.Preconditions under a renamed name; hands on to it. */
public final class RemoveFromSlotSource {
    private RemoveFromSlotSource() {
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
