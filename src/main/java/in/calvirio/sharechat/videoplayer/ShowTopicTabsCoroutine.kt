/*
 * Inflates the topic tabs stub. The listener is registered first so that it fills the tabs with
 * the given topics once the view exists.
 */
package `in`.calvirio.sharechat.videoplayer

import topic.feed.FeedTopicMeta

internal fun VideoPlayerFragment.showTopicTabsCoroutine(topics: List<FeedTopicMeta>) {
    binding.topicTabsStub
            .apply {
                setOnInflateListener(TopicTabsInflateListener(topics, this@showTopicTabsCoroutine))
                inflate()
            }
}
