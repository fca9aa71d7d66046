package k4;

import android.os.Handler;

/** androidx.core's HandlerExecutor under its minified name: the handler a font request runs on. */
public final class p_2 {
    public final Handler handler;

    public p_2(Handler handler) {
        this.handler = handler;
    }
}
