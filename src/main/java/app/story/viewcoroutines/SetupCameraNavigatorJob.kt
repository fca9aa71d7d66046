/*
 * Sets the fragment's autoPlayEnabled flag to whether the camera navigator says the camera can be
 * opened with the given context.
 */
package app.story.viewcoroutines

import android.content.Context
import `in`.calvirio.sharechat.story.viewstory.StoryViewFragment

class SetupCameraNavigatorJob(
    private val fragment: StoryViewFragment,
    private val authUtil: Context
) {
    suspend fun invoke() {
        val cameraNavigator = this.fragment.cameraNavigator.get()
        this.fragment.autoPlayEnabled = cameraNavigator.canOpenCamera(this.authUtil)
    }
}
