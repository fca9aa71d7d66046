package events

/**
 * A kind of analytics event: its name, which the event endpoints and live-event rules use, and
 * whether its events may wait for a batch flush.
 */
abstract class EventTypeBase(val name: String, val canBatch: Boolean) {
    override fun toString(): String = name
}
