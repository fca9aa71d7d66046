/*
 * Two singleton states, so they compare by identity and carry no data.
 */
package live.state

/** Whether the live player has content to show. */
sealed class ContentState {
    object LoadedState : ContentState()
    object EmptyState : ContentState()
}
