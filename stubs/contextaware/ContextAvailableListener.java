// Stand-in: androidx.activity's OnContextAvailableListener under a renamed name; it is that listener.
package contextaware;

public interface ContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
}
