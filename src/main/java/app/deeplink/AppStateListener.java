/*
 * Callback with three no-argument events: dismissal, hiding and showing.
 */
package app.deeplink;

public interface AppStateListener {
    void onDismiss();
    void onHide();
    void onShow();
}
