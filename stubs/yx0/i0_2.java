package yx0;

/** Stand-in: kotlinx.coroutines.CoroutineScope under a minified name. */
public interface i0_2 extends kotlinx.coroutines.CoroutineScope {
}
