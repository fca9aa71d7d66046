/*
 * A process-wide feature switch, on by default and readable from any thread.
 */
package app.variant

/** The build variant: the video editor's extra features are on in this full app. */
object AppVariant {
    @Volatile
    var featuresEnabled: Boolean = true

    fun isFeatureEnabled(): Boolean = featuresEnabled
}
