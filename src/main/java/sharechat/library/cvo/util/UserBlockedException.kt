/*
 * Carries the backend's block status, and its errorMessage becomes the exception's message.
 */
package sharechat.library.cvo.util

/** The backend refused: the user is blocked; [status] says why. */
class UserBlockedException(val status: Status) : Exception(status.errorMessage) {
    data class Status(val errorMessage: String?)
}
