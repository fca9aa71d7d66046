/*
 * Two stateless singletons, Idle and Loading, that callers compare by identity.
 */
package quickgifting

/** Where sending a gift stands. */
sealed class SendGiftApiState {
    object Idle : SendGiftApiState()
    object Loading : SendGiftApiState()
}
