/*
 * Events the camera view model sends once to the camera screen: a new lens list, the lens carousel
 * with a selection, or a toast given by a string resource id.
 */
package `in`.calvirio.camera.snap

import app.carousel2.CarouselModel2

/** One-off events of the camera screen. */
sealed class CameraViewEvent {
    data class UpdateCarouselModel(val filters: List<CarouselModel2>) : CameraViewEvent()

    data class ShowFilterCarousel(
        val selectedFilterId: String?,
        val lensName: String,
        val filters: List<CarouselModel2>
    ) : CameraViewEvent()

    data class ToastMsg(val message: Int) : CameraViewEvent()
}
