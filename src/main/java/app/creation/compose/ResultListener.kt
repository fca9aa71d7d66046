/*
 * Single-method listener that is given the Topic a picker row stands for.
 */
package app.creation.compose

import topic.feed.Topic

/** A topic picker's row tapped. */
interface ResultListener {
    fun onCategoryClicked(categories: Topic)
}
