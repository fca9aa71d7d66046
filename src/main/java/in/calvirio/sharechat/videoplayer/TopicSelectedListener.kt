/*
 * On a topic tap, resets the ad display state if there is one, then asks the presenter to select
 * that topic.
 */
package `in`.calvirio.sharechat.videoplayer

internal data class TopicSelectedListener(
        private val fragment: VideoPlayerFragment,
) : Function1<String, Unit> {
    override fun invoke(topicId: String) {
        fragment.adDisplayState?.reset()
        fragment.presenter.selectTopic(topicId)
    }
}
