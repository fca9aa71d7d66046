/*
 * Immutable screen state holding only whether shared messages are still loading.
 */
package notificationactions;

/** The shared notification messages' screen state. */
public final class NotificationSharedMessagesUiState {
    public final boolean isLoading;

    public NotificationSharedMessagesUiState(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
