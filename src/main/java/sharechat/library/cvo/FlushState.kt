/*
 * Two states with no data; code tells them apart by identity.
 */
package sharechat.library.cvo

/** Whether a stored event waits for a flush (IDLE) or is being sent (FLUSHING). */
enum class FlushState {
    IDLE,
    FLUSHING,
}
