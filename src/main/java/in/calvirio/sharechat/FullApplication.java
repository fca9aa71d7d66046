/*
 * Sets up process-wide services at startup once Hilt has injected the application's fields, and
 * acts as the Callback2 and WorkManager configuration provider. onCreate starts a task on its own
 * thread and registers the injected AppLifecycle with the process lifecycle. It then passes
 * app-launch work to AppLaunchUtil and launches a coroutine that initialises the screen tracker.
 * The screen tracker and live-stream initialiser are kotlin lazies over Dagger Lazy providers, so
 * neither is created until first used. Reading appLifecycle or either lazy before injection throws
 * UninitializedPropertyAccessException.
 */
package in.calvirio.sharechat;

import android.os.SystemClock;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import dagger.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import in.calvirio.sharechat.utils.AppLifecycle;

import java.util.List;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import kotlin.LazyKt;
import stdlib.Pair2;
import stdlib.Unit;

import livestream.AnimationProcessor;

import ui.presenter.Callback2;

import continuation.Continuation;

import coroutinejvm.DebugMetadata;
import coroutinejvm.SuspendLambda;

import app.video.helpers.BuildersKt;
import app.video.helpers.CoroutineScope;

import app.tracking2.FragmentTracker;

import dispatchers.DispatcherProvider;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import functions.Function0;
import functions.Function2;

import startup.InterstitialMediationConfig;

public final class FullApplication extends Hilt_FullApplication implements Callback2, Configuration.Provider {

    // Always 0; read inside the coroutine below.
    public static final int STATIC_MARKER;

    @Inject
    public AppLifecycle appLifecycle;

    @Inject
    public Lazy<AnimationProcessor> liveStreamInitialiserLazy;

    @Inject
    public Lazy<FragmentTracker> screenTrackerLazy;

    /** Makes the app's workers; WorkManager gets it from {@link #getWorkManagerConfiguration()}. */
    @Inject
    public HiltWorkerFactory workerFactory;

    @Inject
    public app.deeplink.AppLaunchUtil appLaunchUtil;
    /**
     * Resolved on first getValue through ScreenTrackerProvider. getAnalyticsParams, onResult and
     * the coroutine started in onCreate all get the same FragmentTracker from it.
     */
    public final kotlin.Lazy screenTracker;
    /**
     * Built the same way as screenTracker, from liveStreamInitialiserLazy.
     */
    public final kotlin.Lazy liveStreamInitialiser;

    static {
        STATIC_MARKER = 0;
    }

    public FullApplication() {
        // Runs at the first access of screenTracker, not at construction, because field injection
        // happens later, in onCreate. An access before injection hits the null check and throws
        // UninitializedPropertyAccessException.
        final class ScreenTrackerProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Lazy<FragmentTracker> lazy = FullApplication.this.screenTrackerLazy;
                if (lazy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screenTrackerLazy");
                    throw null;
                }
                return (FragmentTracker) lazy.get();
            }

            public ScreenTrackerProvider() {
                super(0);
            }
        }
        screenTracker = LazyKt.lazy(new ScreenTrackerProvider());
        final class LiveStreamInitialiserProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Lazy<AnimationProcessor> lazy = FullApplication.this.liveStreamInitialiserLazy;
                if (lazy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("liveStreamInitialiserLazy");
                    throw null;
                }
                return (AnimationProcessor) lazy.get();
            }

            public LiveStreamInitialiserProvider() {
                super(0);
            }
        }
        liveStreamInitialiser = LazyKt.lazy(new LiveStreamInitialiserProvider());
    }

    @Override
    public final long getDwellTimeoutMillis() {
        // Example: started at elapsedRealtime 10,000 with accumulatedTime 2,000, and now 15,000,
        // it returns 15,000 − 10,000 + 2,000 = 7,000 ms. When not started, it returns only the
        // 2,000.
        AppLifecycle appLifecycle = this.appLifecycle;
        if (appLifecycle != null) {
            // While started, the running time since the last start is added to the stored total.
            if (appLifecycle.isStarted) {
                long accumulated = appLifecycle.accumulatedTime;
                return SystemClock.elapsedRealtime() - appLifecycle.startedAt + accumulated;
            }
            return appLifecycle.accumulatedTime;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appLifecycle");
        throw null;
    }

    @Override
    public final List<Pair2<String, String>> getAnalyticsParams() {
        Object obj = this.screenTracker.getValue();
        Intrinsics.checkNotNullExpressionValue(obj, "<get-screenTracker>(...)");
        return ((FragmentTracker) obj).getAnalyticsParams();
    }

    @Override
    public final void onResult(String str, boolean flag) {
        Object obj = this.screenTracker.getValue();
        Intrinsics.checkNotNullExpressionValue(obj, "<get-screenTracker>(...)");
        ((FragmentTracker) obj).onResult(str, flag);
    }

    @Override
    public final void onCreate() {
        // super.onCreate() must come first, because Hilt_FullApplication injects the fields in its
        // onCreate before this body reads appLifecycle and the others.
        super.onCreate();
        // The runnable runs on a newly created single-thread executor, so its work does not hold
        // up the rest of onCreate.
        Executors.newSingleThreadExecutor().execute(new InterstitialMediationConfig(this, 2));
        ProcessLifecycleOwner.Companion.getClass();
        // Registers AppLifecycle for the process-wide lifecycle events of ProcessLifecycleOwner,
        // not for those of a single activity.
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.Companion.get().getLifecycle();
        AppLifecycle appLifecycle = this.appLifecycle;
        if (appLifecycle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appLifecycle");
            throw null;
        }
        registry.addObserver(appLifecycle);
        // coroutineScope and schedulerProvider get the same null checks as appLifecycle. Both are
        // needed by the launch call and by the coroutine below.
        CoroutineScope coroutineScope = this.coroutineScope;
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        DispatcherProvider schedulerProvider = this.schedulerProvider;
        if (schedulerProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schedulerProvider");
            throw null;
        }
        // The launch steps: activity callbacks, the Facebook SDK.
        appLaunchUtil.onAppCreate(coroutineScope, schedulerProvider.io());
        // Has no suspension points (the l list is empty), so invokeSuspend runs once and returns
        // Unit. Its first touch of screenTracker creates the FragmentTracker on the dispatcher
        // from schedulerProvider.background(), not on the thread running onCreate.
        @DebugMetadata(c = "in.calvirio.sharechat.FullApplication$onCreate$1", f = "FullApplication.kt", l = {}, m = "invokeSuspend")
        final class ScreenTrackerInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                FullApplication application = FullApplication.this;
                int marker = FullApplication.STATIC_MARKER;
                Object value = application.screenTracker.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "<get-screenTracker>(...)");
                ((FragmentTracker) value).init(FullApplication.this);
                return Unit.INSTANCE;
            }

            public ScreenTrackerInitTask(Continuation<? super ScreenTrackerInitTask> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                // create ignores its value argument and makes a new task for the continuation.
                // invoke then runs that task with Unit as the starting result.
                return (Continuation<Unit>) (Continuation) new ScreenTrackerInitTask((Continuation) continuation);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((ScreenTrackerInitTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        BuildersKt.i(coroutineScope, schedulerProvider.background(), null, new ScreenTrackerInitTask(null), 2);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Gives WorkManager the Hilt worker factory so that workers can be created with injected
        // dependencies. It reads workerFactory directly, so injection must already have happened
        // when WorkManager asks for the configuration.
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
