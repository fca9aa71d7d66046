package xu0;

/** Stand-in: the coroutine suspension marker enum under a minified name. */
public enum a_2 {
    /**
     * Only this constant exists here, and it is not the object Kotlin's coroutine machinery checks
     * for suspension; Kotlin's own enum also has UNDECIDED and RESUMED.
     */
    COROUTINE_SUSPENDED
}
