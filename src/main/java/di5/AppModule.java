/*
 * Supplies app-wide objects: the application it was built with, a coroutine scope and the
 * dispatcher provider.
 */
package di5;

import android.app.Application;

import app.video.helpers.CoroutineScope;
import dispatchers.DispatcherProvider;
import dispatchers.DispatcherProviderKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** Provides the application and its app-wide scope and dispatchers. */
public final class AppModule {
    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public CoroutineScope provideApplicationScope() {
        // A SupervisorJob keeps one failed child from cancelling the others, and Default runs work
        // off the main thread; each call creates a new job.
        CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());
        // The lambda implements the scope by returning the same context on every call.
        return () -> context;
    }

    public DispatcherProvider provideDispatcherProvider() {
        return DispatcherProviderKt.DispatcherProvider();
    }
}
