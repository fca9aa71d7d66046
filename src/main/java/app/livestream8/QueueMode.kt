/*
 * Two singleton states a host's video queue can be in.
 */
package app.livestream8

/** Whether the host's video queue plays live to the audience. */
sealed class QueueMode {
    object QueueModeLive : QueueMode()
    object QueueModeOff : QueueMode()
}
