package p1;

import collections.ComposableLambdas;
import kotlin.jvm.functions.Function2;

/** Stand-in: Compose's ComposableLambdaKt under a minified name; hands on to collections.ComposableLambdas. */
public final class b_2 {
    private b_2() {
    }

    /** composableLambdaInstance(key, tracked, block): the block as it is. */
    @SuppressWarnings("rawtypes")
    public static Function2 c(int key, Object block, boolean tracked) {
        return ComposableLambdas.composableLambda(key, block, tracked);
    }
}
