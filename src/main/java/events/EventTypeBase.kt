/*
 * Base for analytics event types; toString returns the event's name.
 */
package events

/** An analytics event type: its name, and whether its events may wait for a batch flush. */
abstract class EventTypeBase(val name: String, val canBatch: Boolean) {
    override fun toString(): String = name
}
