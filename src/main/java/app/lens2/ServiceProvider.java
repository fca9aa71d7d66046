/*
 * Factory whose index picks what get builds: a scheduled executor named scheduled, a Handler on
 * its own looper thread, a service bundle after installing providers, or by default a LoadControl.
 * Every call constructs new objects, and index 1 starts a new thread each time.
 */
package app.lens2;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class ServiceProvider implements EffectSource {
    public final int index;

    public ServiceProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return createScheduledExecutor();
            case 1:
                return createLocationHandler();
            case 2:
                return createServices();
            default:
                return createLoadControl();
        }
    }

    private final NamedScheduledExecutor createScheduledExecutor() {
        FlagCombiner threadFactory = new FlagCombiner("scheduled", -3);
        return new NamedScheduledExecutor(1, threadFactory, "scheduled");
    }

    private final Handler createLocationHandler() {
        HandlerThread handlerThread = new HandlerThread("LocationHand", 10);
        ThreadStarter.run(new SwitchingTask(handlerThread, 17));
        // getLooper returns null unless the thread is alive, which is why the thread is started
        // first; otherwise the Handler would be given null.
        Looper looper = handlerThread.getLooper();
        return new Handler(looper);
    }

    private final ServiceBundle createServices() {
        int initMarker = StartupState.initMarker;
        Application application = Checks.application;
        // Each call repeats all four installs, and they finish before LensOptions.initialize runs.
        LensUtils2.install(new SharedPreferencesProvider(application, 1));
        LensUtils2.install(new ContextBoundProvider(application, 0));
        LensUtils2.install(new PropertiesStoreProvider());
        LensUtils2.install(new ConfigFlagSupplier(application, 1));
        LensOptions.initialize();
        return new ServiceBundle();
    }

    private final LoadControl createLoadControl() {
        return new LoadControl();
    }
}
