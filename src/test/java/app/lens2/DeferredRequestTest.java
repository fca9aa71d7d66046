/*
 * Tests DeferredRequest, which turns a lens request into a single result. The run helper builds
 * one from the shared session, event and handler, a loader that returns or throws the given asset,
 * and a transform that appends "!". It then subscribes and returns whatever the single delivered.
 * Type 0 loads the request as given. Type 1 first finds the filter request among the session's
 * pending ones and loads its uri. The session, event and handler are fields, so counts such as
 * event.started build up over the two runs in each test.
 */
package app.lens2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A deferred lens request: direct or looked up by its filter's uri, completing or failing. */
@RunWith(RobolectricTestRunner.class)
public class DeferredRequestTest {
    private final LensSessionManager session = new LensSessionManager();
    private final Event event = new Event("lens");
    private final Handler2 handler = new Handler2();

    /** The value or error the request's single gives. */
    private Object run(Object request, Object asset, int type) {
        // Throwing a RuntimeException asset lets the failing path go through the same helper as
        // the succeeding one.
        AssetLoader loader = new AssetLoader() {
            public Object get() {
                if (asset instanceof RuntimeException) throw (RuntimeException) asset;
                return asset;
            }
        };
        // The one-slot array lets the observer hand its result out. It is read right after
        // subscribe, so the test expects the single to deliver before subscribe returns.
        Object[] out = new Object[1];
        ((g30_2) new DeferredRequest(session, event, handler, request, loader, v -> v + "!", true, type).get())
                .subscribe(new g30_2.Observer() {
                    public void onSuccess(Object value) { out[0] = value; }
                    public void onError(Throwable error) { out[0] = error; }
                });
        return out[0];
    }

    @Test
    public void directRequestLoadsTransformsAndKeepsTheResultOrFailsWithTheLoader() {
        assertEquals("asset!", run("lens-a", "asset", 0));
        // The session keeps the transformed value, "asset!", under the request, not the raw asset.
        assertEquals("asset!", session.loaded.get("lens-a"));
        assertTrue(handler.lastLatencyMillis >= 0);
        Object failed = run("lens-b", new IllegalStateException("offline"), 0);
        assertEquals("offline", ((IllegalStateException) failed).getMessage());
        // Both runs count as started, the failed one included.
        assertEquals(2, event.started);
    }

    @Test
    public void lookupLoadsTheFiltersUriAndCompletesItsOperationOrFailsWithoutOne() {
        FilterRequest found = new FilterRequest("sky");
        session.pending.add(found);
        session.uris.put(found, "content://sky");
        assertEquals("sky-bytes!", run(found, "sky-bytes", 1));
        // Completing the found request removes it from the pending set.
        assertTrue(session.pending.isEmpty());
        assertTrue(handler.results.containsKey("content://sky"));
        // "sea" was never added as pending, so the lookup finds nothing and the single fails with
        // NoSuchElementException.
        assertTrue(run(new FilterRequest("sea"), "sea-bytes", 1) instanceof NoSuchElementException);
        assertEquals(2, event.started);
        // Only the found filter's request completed, so one completion against two starts.
        assertEquals(1, event.completed);
    }
}
