/*
 * Exposes the app-wide coroutine scope and dispatchers as public injected fields, which stay null
 * until injection has run.
 */
package in.calvirio.sharechat;

import android.app.Application;

import javax.inject.Inject;

import app.video.helpers.CoroutineScope;
import dispatchers.DispatcherProvider;

/** The application's base: the app-wide coroutine scope and dispatchers, injected with the rest. */
public abstract class MyApplication extends Application {

    @Inject
    public CoroutineScope coroutineScope;

    @Inject
    public DispatcherProvider schedulerProvider;
}
