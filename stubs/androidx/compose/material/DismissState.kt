// Stand-in: Compose Material's swipe-to-dismiss state (Compose is not served here); it keeps its
// value, and an animation to a value ends there at once since nothing is drawn.
package androidx.compose.material

@RequiresOptIn
annotation class ExperimentalMaterialApi

enum class DismissDirection { StartToEnd, EndToStart }

enum class DismissValue { Default, DismissedToEnd, DismissedToStart }

@ExperimentalMaterialApi
class DismissState(initialValue: DismissValue) {
    var currentValue: DismissValue = initialValue
        private set

    suspend fun reset() = animateTo(DismissValue.Default)

    suspend fun animateTo(targetValue: DismissValue) {
        currentValue = targetValue
    }
}
