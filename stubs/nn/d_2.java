package nn;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in: Play services' GoogleApi under its minified name; doRead runs a read call at once. */
public abstract class d_2 {
    /**
     * Runs the call at once; Play services' doRead completes the Task asynchronously.
     */
    public <R> Task<R> doRead(on.s_2<Object, R> call) {
        try {
            return Tasks.forResult(call.run(this));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
