/*
 * Checks how LazyTimedSource wraps a lens core call. The first test reads a value through it,
 * times the call with a fake clock, rejects a call from a second thread and returns the fallback
 * once the core is disposed. The second test runs a timed task and races values against timeouts.
 * Both tests share the core, the holder and the clock field, so holder calls and clock readings
 * build up across a test's steps.
 */
package app.lens2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.looksery.sdk.LSCoreManagerWrapper;
import com.looksery.sdk.domain.LSCoreManagerOutputType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lens core calls: bound to the core's thread, timed for listeners, started as tasks, with a timeout, and the fallback once disposed. */
@RunWith(RobolectricTestRunner.class)
public class LazyTimedSourceTest {
    private final LSCoreManagerWrapper wrapper = new LSCoreManagerWrapper();
    private final CoreManagerHolder holder = new CoreManagerHolder(wrapper);
    private long now;
    /**
     * Each clock read adds 5 to now and returns it, so a start and an end reading around one call
     * differ by 5, the single duration the first test expects.
     */
    private final StreamCore core = new StreamCore(unit -> now += 5, new BaseLensRegistry(), holder);

    @Test
    public void callsRunOnTheCoresThreadAreTimedAndGiveTheFallbackOnceDisposed() throws Exception {
        wrapper.complexEffect = true;
        LazyTimedSource hasComplexEffect = new LazyTimedSource(core, Boolean.FALSE);
        List<Long> durations = new ArrayList<>();
        hasComplexEffect.listeners.add((Provider2) durations::add);
        // True comes from the wrapper's flag, not from the FALSE fallback, because the core is not
        // yet disposed.
        assertEquals(true, hasComplexEffect.apply(null));
        assertEquals(List.of(5L), durations);

        Object[] other = new Object[1];
        Thread thread = new Thread(() -> {
            try { hasComplexEffect.apply(null); } catch (IllegalStateException e) { other[0] = e.getMessage(); }
        });
        thread.start();
        thread.join();
        // The message names the second thread and, as the expected one, the test thread, where the
        // first call ran.
        assertEquals("Called on a thread with id [" + thread.getId() + "], expected [" + Thread.currentThread().getId() + "]", other[0]);

        core.disposed = true;
        assertEquals(false, hasComplexEffect.apply(null));
        // Three applies give one holder call: the other thread's call threw, and the disposed call
        // returned the fallback without reaching the holder.
        assertEquals(1, holder.calls);
    }

    @Test
    public void tasksTellStartAndFinishCompleteTheirOperationAndTimeOut() {
        LazyTimedSource matrix = new LazyTimedSource(core, LSCoreManagerOutputType.values());
        float[] out = new float[20];
        List<Object> seen = new ArrayList<>();
        AssetLoader started = new AssetLoader() { public Object get() { return seen.add("started"); } };
        // Operation 42 is the one reported to the core, and the request's 4 is the index where the
        // written values are read, out[4] to out[7].
        Disposable task = matrix.startTimed(42L, new MatrixOutputRequest(1, out, 4), started, seen::add);
        assertEquals(kotlin.Unit.INSTANCE, task.value);
        assertEquals(List.of("started", kotlin.Unit.INSTANCE), seen);
        assertEquals(42L, core.lastCompletedOperation);
        assertArrayEquals(new float[]{1, 0, 0, 0}, java.util.Arrays.copyOfRange(out, 4, 8), 0f);

        List<Object> results = new ArrayList<>();
        LazyTimedSource effect = new LazyTimedSource(core, Boolean.FALSE);
        effect.timeout(1, TimeUnit.MILLISECONDS).subscribe(results::add);
        effect.timeout(100, TimeUnit.MILLISECONDS).subscribe(results::add);
        // Only one of the two timed subscriptions delivers the false value, and the other ends
        // without one.
        assertEquals(List.of(false), results);

        // The late result ends the stream with one timeout: nothing, not even its end, follows.
        List<Object> events = new ArrayList<>();
        // This subscriber records every kind of event, so the list proves that the 1 ms stream
        // sends its error and nothing else.
        effect.timeout(1, TimeUnit.MILLISECONDS).a0(new z25() {
            public void b(gd_2 subscription) { }
            public void onNext(Object value) { events.add(value); }
            public void onError(Throwable error) { events.add(error.getClass().getSimpleName()); }
            public void onComplete() { events.add("complete"); }
        });
        assertEquals(List.of("TimeoutException"), events);
    }
}
