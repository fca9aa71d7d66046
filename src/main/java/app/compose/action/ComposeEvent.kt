/*
 * The events the post composer's screen handles; one event carries loaded topics.
 */
package app.compose.action

import topic.feed.Topic

/** What the post composer's screen last has to show. */
sealed class ComposeEvent {
    data class TopicsLoaded(val topics: List<Topic>) : ComposeEvent()
}
