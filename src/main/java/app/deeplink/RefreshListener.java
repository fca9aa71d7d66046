/*
 * No-argument callback that PendingCallbackHolder.runPendingListener invokes while its pending
 * flag is set.
 */
package app.deeplink;

public interface RefreshListener {
    void onRefresh();
}
