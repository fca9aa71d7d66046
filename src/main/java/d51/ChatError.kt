/*
 * Classifies chat call failures; Unknown keeps the causing throwable, which may be null.
 */
package d51

/** Why a chat call failed: no network, the server refused it (with its code), or nothing was found. */
sealed class ChatError {
    object NoNetwork : ChatError()
    data class Server(val code: Int) : ChatError()
    object NotFound : ChatError()
    data class Unknown(val cause: Throwable?) : ChatError()
}
