package compose.runtime;

/** Stand-in: Compose's recompose scope under a minified name; d is the block that recomposes its group. */
public final class r2_2 extends RestartScope {
    @SuppressWarnings("rawtypes")
    public kotlin.jvm.functions.Function2 d;
}
