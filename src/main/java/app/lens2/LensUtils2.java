package app.lens2;

/** Helpers of the lens collections. */
public final class LensUtils2 {
    private LensUtils2() {
    }

    /** Spreads a hash code's bits (a Murmur3 round) so that hash-table slots are used evenly. */
    public static int mixHash(int hashCode) {
        return (int) (Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15) * 0x1b873593L);
    }
}
