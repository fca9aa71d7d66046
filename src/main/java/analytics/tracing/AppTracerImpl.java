/*
 * Implements AppTracer by keeping one Firebase Performance Trace per tag in the activeTraces map
 * of a shared FirebaseScreenTracer. Both methods first read the config and do nothing when it is
 * missing or disabled. startTrace creates, records and starts a Trace, and on its first call
 * launches a TraceCleaner coroutine on the tracer's lazily built scope. stopTrace removes the
 * entry for the tag, attaches attributes and metrics, and stops the Trace. On API 29 and later,
 * when the app is profileable by shell, each call also runs a StartTraceAction or StopTraceAction,
 * and exceptions are passed to reportExceptionDefault instead of being thrown.
 */
package analytics.tracing;

import android.content.pm.ApplicationInfo;
import android.os.Build;

import appstate.AppStateWatcher;

import clock.Clock;

import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;

import coroutineutil.CoroutineUtils;

import dagger.Lazy;

import kotlin.coroutines.EmptyCoroutineContext;

import firebaseapp.AppRegistry;

import in.calvirio.androidcommon.firebasescreentracer.config.AppTracerConfig;

import java.util.Map;

import javax.inject.Inject;

import perflog.PerfLogger;

import perfmon.PerformanceMonitor;

import app.chat.home.ReflectionUtilsKt;

import scope.CoroutineBuilders;
import app.video.helpers.CoroutineScope;

import tracerconfig.AppTracerConfigProvider;

import transport.TraceTransport;

public final class AppTracerImpl implements AppTracer {
    /**
     * Resolved with get() only after the config check, so a disabled config never makes this class
     * build the FirebaseScreenTracer.
     */
    public final Lazy<FirebaseScreenTracer> screenTracer;
    public final AppTracerConfigProvider appTracerConfigurationProvider;

    @Inject
    public AppTracerImpl(Lazy<FirebaseScreenTracer> firebaseScreenTracer, AppTracerConfigProvider appTracerConfigurationProvider) {
        this.screenTracer = firebaseScreenTracer;
        this.appTracerConfigurationProvider = appTracerConfigurationProvider;
    }


    @Override
    public final void startTrace(String traceTag) {
        // A null config is handled the same as a disabled one, so no trace starts until the
        // provider returns an enabled config.
        AppTracerConfig config = appTracerConfigurationProvider.getConfig();
        if (config == null) {
            config = new AppTracerConfig(false);
        }

        if (!config.getEnabled()) return;

        FirebaseScreenTracer screenTracer = this.screenTracer.get();
        try {
            StartTraceAction startTraceAction = new StartTraceAction(traceTag);
            // isProfileableByShell exists only from API 29, so the SDK check must come first; the
            // && stops before the call on older devices.
            if (Build.VERSION.SDK_INT >= 29 && screenTracer.context.getApplicationInfo().isProfileableByShell()) {
                startTraceAction.invoke();
            }
            Map<String, TraceEntry> activeTraces = screenTracer.activeTraces;
            PerfLogger logger = PerformanceMonitor.logger;
            AppRegistry.getInstance().get(PerformanceMonitor.class);
            Trace trace = new Trace(traceTag, TraceTransport.instance, new clock.WallClock(), AppStateWatcher.getInstance(), GaugeManager.getInstance());
            long currentTimeMillis = System.currentTimeMillis();
            // Putting a tag that is already active replaces its entry, and the earlier Trace can
            // no longer be reached through the map.
            activeTraces.put(traceTag, new TraceEntry(trace, currentTimeMillis));
            TraceEntry traceEntry = screenTracer.activeTraces.get(traceTag);
            if (traceEntry != null) {
                Trace startedTrace = traceEntry.trace;
                if (startedTrace != null) {
                    startedTrace.start();
                }
            }
        } catch (Throwable th) {
            ReflectionUtilsKt.reportExceptionDefault(screenTracer, th, true, 4);
        }
        // A separate try, so a failure while creating or starting the trace does not prevent the
        // cleanup coroutine from being set up.
        try {
            // The tracer's coroutine work is set up once, on the first trace.
            if (!screenTracer.initialized) {
                screenTracer.initialized = true;
                // Cancels any children already in the scope's context before the TraceCleaner is
                // launched.
                CoroutineUtils.cancelChildren(((CoroutineScope) screenTracer.coroutineScope$delegate.getValue()).getCoroutineContext());
                CoroutineBuilders.launch((CoroutineScope) screenTracer.coroutineScope$delegate.getValue(), EmptyCoroutineContext.INSTANCE, null, new TraceCleaner(null, screenTracer), 2);
            }
        } catch (Throwable th) {
            ReflectionUtilsKt.reportExceptionDefault(screenTracer, th, true, 4);
        }
    }

    @Override
    public final void stopTrace(String traceTag, Map<String, String> attributes, Map<String, Long> metrics) {
        AppTracerConfig config = appTracerConfigurationProvider.getConfig();
        if (config == null) {
            config = new AppTracerConfig(false);
        }

        if (!config.getEnabled()) return;

        FirebaseScreenTracer screenTracer = this.screenTracer.get();
        try {
            // remove both fetches and drops the entry, so a second stop for the same tag, or a
            // stop with no start, finds null and returns without doing anything.
            TraceEntry traceEntry = (TraceEntry)screenTracer.activeTraces.remove(traceTag);
            Trace trace = traceEntry != null ? traceEntry.trace : null;
            if(trace == null) {
                return;
            }

            // A null attributes or metrics map throws inside the try and is only reported;
            // AppTracerDefaults.stopTrace exists to swap nulls for empty maps.
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                trace.putAttribute(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Long> entry : metrics.entrySet()) {
                trace.putMetric(entry.getKey(), ((Number) entry.getValue()).longValue());
            }

            StopTraceAction stopTraceAction = new StopTraceAction(traceTag);

            if (Build.VERSION.SDK_INT >= 29) {
                ApplicationInfo applicationInfo = screenTracer.context.getApplicationInfo();
                if (applicationInfo.isProfileableByShell()) {
                    stopTraceAction.invoke();
                }
            }

            // The Trace is stopped only after every attribute and metric is attached, so all of
            // them are on it when it stops.
            trace.stop();
        } catch (Throwable th) {
            ReflectionUtilsKt.reportExceptionDefault(screenTracer, th, true, 4);
        }
    }
}
