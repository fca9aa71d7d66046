package app.react.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.livestream.reactnative.OnNativeViewFoundFunction;

import in.calvirio.sharechat.MyApplication;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import moj.library.react.core.ReactHelper;

/**
 * Stand-in: the React Native host. Its JS engine is native and not here, so no bundle loads and
 * no JS runs: a host is an empty view that keeps its launch options and follows the screen's
 * resume, pause and release; events sent to JS are kept in order. The native modules that JS would
 * call are made with the React context and kept by name.
 */
public class MojReactManager implements ReactHelper {

    /** A screen's React host: its view, launch options and state. */
    public static final class Host {
        public final FrameLayout view;
        public final Bundle launchOptions;
        public boolean resumed;
        public boolean released;
        final Activity activity;

        Host(FrameLayout view, Bundle launchOptions, Activity activity) {
            this.view = view;
            this.launchOptions = launchOptions;
            this.activity = activity;
        }
    }

    /** Makes the native modules that JS calls, for the React context (React Native's package of modules). */
    public interface ModuleFactory {
        List<ReactContextBaseJavaModule> createNativeModules(ReactApplicationContext context);
    }

    /** The app's modules; made with the React context, when the first screen's host is made. */
    public ModuleFactory moduleFactory;
    public ReactApplicationContext reactContext;
    /** The native modules, by the name JS calls them by. */
    public final Map<String, ReactContextBaseJavaModule> nativeModules = new LinkedHashMap<>();

    public final List<String[]> sentEvents = new CopyOnWriteArrayList<>();
    private final Set<Fragment> fragments = Collections.newSetFromMap(new WeakHashMap<>());
    private final Set<Fragment> attached = Collections.newSetFromMap(new WeakHashMap<>());
    public MyApplication application;

    @Override
    public Fragment createFragment(Bundle bundle) {
        Fragment fragment = new Fragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);
        return fragment;
    }

    @Override
    public Object createActivityHost(Activity activity, Bundle bundle) {
        if (reactContext == null) {
            reactContext = new ReactApplicationContext(activity.getApplicationContext());
            if (moduleFactory != null) {
                for (ReactContextBaseJavaModule module : moduleFactory.createNativeModules(reactContext)) {
                    nativeModules.put(module.getName(), module);
                }
            }
        }
        return new Host(new FrameLayout(activity), bundle, activity);
    }

    @Override
    public FrameLayout getContainerView(Object host) {
        return ((Host) host).view;
    }

    @Override
    public void attachFragment(Fragment fragment) {
        if (fragments.contains(fragment)) {
            attached.add(fragment);
        }
    }

    @Override
    public boolean isReactFragment(Fragment fragment) {
        return fragments.contains(fragment);
    }

    @Override
    public boolean isReactFragmentAttached(Fragment fragment) {
        return attached.contains(fragment);
    }

    /** No bundle loads, so no progress is reported. */
    @Override
    public void observeProgress(Object host, Function1<? super Integer, Unit> onProgress) {
    }

    @Override
    public void resumeHost(Object host) {
        Host h = (Host) host;
        h.resumed = !h.released;
        if (h.resumed) reactContext.onHostResume(h.activity);
    }

    @Override
    public void pauseHost(Object host) {
        ((Host) host).resumed = false;
    }

    @Override
    public void detachHost(Object host) {
        ((Host) host).resumed = false;
    }

    @Override
    public void releaseHost(Object host) {
        Host h = (Host) host;
        h.resumed = false;
        h.released = true;
    }

    @Override
    public void destroyContext() {
        fragments.clear();
        attached.clear();
    }

    @Override
    public boolean isHostActive(Object host) {
        return host instanceof Host && ((Host) host).resumed;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public Object awaitBundleLoad(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object awaitReactContext(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public void initialize(MyApplication application) {
        this.application = application;
    }

    @Override
    public void sendEvent(String eventName, String payloadJson) {
        sentEvents.add(new String[] {eventName, payloadJson});
    }

    /** No native view is looked up for JS, so the callback is never called. */
    @Override
    public Function0<Unit> createCallback(OnNativeViewFoundFunction callback, String eventName) {
        return () -> Unit.INSTANCE;
    }

    @Override
    public void disposeHost(Object host) {
        releaseHost(host);
    }

    @Override
    public Object awaitPendingTasks(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object awaitReactReady(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
