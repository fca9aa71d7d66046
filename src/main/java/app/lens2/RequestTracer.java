/*
 * Wraps a source so that each subscribe call runs inside an Android trace section. The finally
 * block closes the section on the same thread even when subscribe throws, and work that finishes
 * later falls outside it.
 */
package app.lens2;

import android.os.Trace;

/** Marks a single's subscription as a named trace section. */
public final class RequestTracer {
    private RequestTracer() {
    }

    public static g30_2 trace(g30_2 source, String name) {
        return new g30_2() {
            @Override
            public void subscribe(Observer observer) {
                Trace.beginSection(name);
                try {
                    source.subscribe(observer);
                } finally {
                    Trace.endSection();
                }
            }
        };
    }
}
