package coroutinestate;

/** Stand-in: the coroutine suspension marker enum under a renamed name. */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
