package app.video.helpers;

/** Stand-in: kotlinx.coroutines.CoroutineScope under a renamed name. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
