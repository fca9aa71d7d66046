package compose.runtime;

import kotlin.jvm.functions.Function2;

/** Stand-in: Compose's recompose scope under a renamed name; block recomposes its group. */
public class RestartScope {
    @SuppressWarnings("rawtypes")
    public Function2 block;
}
