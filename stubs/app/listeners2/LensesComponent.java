package app.listeners2;

import java.io.Closeable;
import java.io.IOException;
import java.util.Map;

import app.util.callback.Consumer;

/**
 * Stand-in: Camera Kit's lenses component API under a renamed name (Camera Kit is not served
 * here): the remote API service that the host app hands in, which answers a lens's API request.
 */
public interface LensesComponent {
    interface RemoteApiService {
        /** Handles a request; a response goes to onResponse, now or later. */
        Call process(Request request, Consumer onResponse);

        final class Request {
            public final String id;
            public final String apiSpecId;
            public final String endpointId;
            public final Map<String, String> parameters;
            public final byte[] body;

            public Request(String id, String apiSpecId, String endpointId, Map<String, String> parameters, byte[] body) {
                this.id = id;
                this.apiSpecId = apiSpecId;
                this.endpointId = endpointId;
                this.parameters = parameters;
                this.body = body;
            }

            @Override
            public String toString() {
                return "Request(id=" + id + ", apiSpecId=" + apiSpecId + ", endpointId=" + endpointId + ")";
            }
        }

        final class Response {
            public final Request request;
            public final int status;
            public final Map<String, String> metadata;
            public final byte[] body;

            public Response(Request request, int status, Map<String, String> metadata, byte[] body) {
                this.request = request;
                this.status = status;
                this.metadata = metadata;
                this.body = body;
            }
        }

        /** How a request was taken: not handled, answered already, or answered later (closing cancels it). */
        abstract class Call {
            private Call() {
            }

            public static final class Ignored extends Call {
                public static final Ignored INSTANCE = new Ignored();
            }

            public static final class Answered extends Call {
                public static final Answered INSTANCE = new Answered();
            }

            public static final class Pending extends Call implements Closeable {
                private final Closeable onCancel;

                public Pending(Closeable onCancel) {
                    this.onCancel = onCancel;
                }

                @Override
                public void close() throws IOException {
                    onCancel.close();
                }
            }
        }
    }
}
