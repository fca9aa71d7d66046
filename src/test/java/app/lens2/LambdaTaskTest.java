/*
 * Tests LambdaTask, which is built from a target, a small int and an argument, or from a context
 * and a theme. Each case drives a different target. With 0 it publishes a list as removals on a
 * request source. With 1 it hands a value to a pair's callback through its handler. With 3 it
 * fails a pending result consumer. The first test writes everything into one list, seen, so the
 * list's order shows when each task delivered.
 */
package app.lens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.camera2.OverflowMode;
import theme.ThemedContext;
import ui.ContextComponent;

/** The lens library's merged tasks: removals, dispatch on the callback handler, failing a pending result, themed component contexts. */
@RunWith(RobolectricTestRunner.class)
public class LambdaTaskTest {
    @Test
    public void tasksPublishRemovalsDispatchOnTheHandlerAndFailAPendingResultOnce() {
        List<Object> seen = new ArrayList<>();
        LensRequestSource requests = new LensRequestSource();
        requests.removals.subscribe(seen::add);
        // The list arrives as two separate removals, "a" then "b", not as one list item.
        new LambdaTask(requests, 0, List.of("a", "b")).invoke();

        SupplierPair pair = new SupplierPair(null, null);
        // The callback adds to the same list, so its delivery can be ordered against the removals.
        pair.callback = seen::add;
        pair.callbackHandler = new Handler(Looper.getMainLooper());
        TaggedPair tagged = new TaggedPair("lens", 1);
        new LambdaTask(pair, 1, tagged).invoke();
        assertTrue(pair.dispatched);
        // Dispatch is marked but the tagged value is not in the list yet, because the callback
        // waits on the handler's looper.
        assertEquals(List.of("a", "b"), seen);
        // Draining the main looper runs the posted callback and appends the tagged value.
        ShadowLooper.idleMainLooper();

        ResultConsumer2[] result = new ResultConsumer2[1];
        // The emitter is caught in the array so the tasks below can fail the stream from outside.
        // The error consumer records the failure's message.
        BackpressuredStream.create(emitter -> result[0] = (ResultConsumer2) emitter, OverflowMode.BUFFER)
                .subscribe(value -> { }, error -> seen.add(error.getMessage()));
        new LambdaTask(result[0], 3, new IllegalStateException("timeout")).invoke();
        // A second failure of the same consumer adds nothing; only "timeout" reaches the list.
        new LambdaTask(result[0], 3, new IllegalStateException("again")).invoke();
        assertEquals(List.of("a", "b", tagged, "timeout"), seen);
    }

    @Test
    public void componentContextIsThemedOnlyWhenAThemeIsGiven() {
        Context app = RuntimeEnvironment.getApplication();
        Context themed = ((ContextComponent) new LambdaTask(app, android.R.style.Theme_Black).invoke()).context;
        assertEquals(android.R.style.Theme_Black, ((ThemedContext) themed).getThemeResId());
        // With no theme the component holds the given context itself, not a wrapper.
        assertSame(app, ((ContextComponent) new LambdaTask(app, (Integer) null).invoke()).context);
    }
}
