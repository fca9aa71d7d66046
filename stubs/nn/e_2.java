package nn;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: Play services' GoogleApiClient under its minified name. a connects and tells the
 * connection callbacks, b disconnects, e tells whether it is connected; a_2 is its builder (l the
 * callbacks, a adds an API, b builds), b_2 its connection callbacks.
 */
public class e_2 {
    public interface b_2 {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    private final List<b_2> callbacks;
    private boolean connected;

    private e_2(List<b_2> callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Connects and calls onConnected at once; Play services' connect is asynchronous.
     */
    public void a() {
        connected = true;
        for (b_2 callback : callbacks) {
            callback.onConnected(null);
        }
    }

    public void b() {
        connected = false;
    }

    public boolean e() {
        return connected;
    }

    public static final class a_2 {
        public final ArrayList<b_2> l = new ArrayList<>();
        private final List<Object> apis = new ArrayList<>();

        /**
         * Ignores the context; Play services' builder throws on a null one.
         */
        public a_2(Context context) {
        }

        public a_2 a(Object api) {
            apis.add(api);
            return this;
        }

        public e_2 b() {
            if (apis.isEmpty()) {
                throw new IllegalStateException("must call addApi() to add at least one API");
            }
            return new e_2(new ArrayList<>(l));
        }
    }
}
