/*
 * Each variant sets exactly one of the two flags, so the two modes never overlap.
 */
package sharechat.library.cvo.experiments

/** How a topic picker takes taps: one topic at a time, or several. */
enum class ExploreCategoryInputVariant(val isSingleSelectEnabled: Boolean, val isMultiSelectEnabled: Boolean) {
    SINGLE_SELECT(true, false),
    MULTI_SELECT(false, true),
}
