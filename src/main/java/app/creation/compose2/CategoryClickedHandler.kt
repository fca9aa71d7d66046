/*
 * Handles a category tab click inside an Orbit intent: it always tracks the selection, then, only
 * for a direct click, maps the fetched topics into Topic objects and reduces state with a
 * TopicsLoaded event.
 */
package app.creation.compose2

import `in`.calvirio.sharechat.creation.vm.ComposeViewModel
import app.compose.action.ComposeEvent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import topic.feed.Topic

fun ComposeViewModel.onCategoryClicked(fromTabSwitch: Boolean) {
    intent {
    trackCategorySelected("categoryTabClicked")
        // A tab switch stops here, after tracking, so no topics are fetched.
        if (fromTabSwitch) return@intent

        topicUseCase.getTopics()?.let { list ->
            val topics = list.map { Topic(it.topicId, it.topicName) }
            reduce { state.copy(event = ComposeEvent.TopicsLoaded(topics)) }
        }
    }
}
