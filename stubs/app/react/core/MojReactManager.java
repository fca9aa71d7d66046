package app.react.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.livestream.reactnative.OnNativeViewFoundFunction;

import in.calvirio.sharechat.MyApplication;

import java.util.List;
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
 * resume, pause and release; events sent to JS are kept in order.
 */
public class MojReactManager implements ReactHelper {

    /** A screen's React host: its view, launch options and state. */
    public static final class Host {
        public final FrameLayout view;
        public final Bundle launchOptions;
        public boolean resumed;
        public boolean released;

        Host(FrameLayout view, Bundle launchOptions) {
            this.view = view;
            this.launchOptions = launchOptions;
        }
    }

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
        return new Host(new FrameLayout(activity), bundle);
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
