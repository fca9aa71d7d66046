package p1;

/** Stand-in: Compose's ComposableLambdaKt under a minified name; the lambdas are p1.a_2, the block called as it is. */
public final class b_2 {
    private b_2() {
    }

    /** composableLambdaInstance(key, tracked, block). */
    public static a_2 c(int key, Object block, boolean tracked) {
        return new a_2(block);
    }

    /** rememberComposableLambda(composer, key, block). */
    public static a_2 b(Object composer, int key, Object block) {
        // A new lambda each call; Compose remembers one.
        return new a_2(block);
    }
}
