/*
 * Static helpers: a hash mixer, a one-element list factory and a shared registry of installed
 * providers.
 */
package app.lens2;

/** Helpers of the lens collections. */
public final class LensUtils2 {
    /** The lens services' providers, in the order they were installed. */
    public static final java.util.List<Object> INSTALLED = new java.util.concurrent.CopyOnWriteArrayList<>();

    private LensUtils2() {
    }

    /** Spreads a hash code's bits (a Murmur3 round) so that hash-table slots are used evenly. */
    public static int mixHash(int hashCode) {
        // Multiplies, rotates left by 15 and multiplies again, cutting each long product back to
        // int so that overflow wraps.
        return (int) (Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15) * 0x1b873593L);
    }

    public static java.util.List<String> listOf(String element) {
        // The singleton list is immutable, so adding to it throws.
        return java.util.Collections.singletonList(element);
    }

    public static void install(Object provider) {
        // Copy-on-write lets other threads iterate while a provider is installed. Duplicates are
        // kept.
        INSTALLED.add(provider);
    }
}
