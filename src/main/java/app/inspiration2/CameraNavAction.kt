/*
 * Says where the inspiration tab sends the camera next.
 */
package app.inspiration2

/** Where the inspiration tab sends the camera: nowhere (back), or a post's preview. */
sealed class CameraNavAction {
    object Idle : CameraNavAction()

    data class OpenCameraPreviewScreen(
        val playerContainer: String,
        val selectedPost: Int,
        val showSwipeUpanim: Boolean,
    ) : CameraNavAction()
}
