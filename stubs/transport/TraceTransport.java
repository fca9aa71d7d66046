package transport;

import com.google.firebase.perf.metrics.Trace;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in: Firebase Performance's transport under a renamed name; keeps the traces it is sent. */
public final class TraceTransport {
    public static final TraceTransport instance = new TraceTransport();

    public final List<Trace> sent = new CopyOnWriteArrayList<>();

    public void send(Trace trace) {
        sent.add(trace);
    }
}
