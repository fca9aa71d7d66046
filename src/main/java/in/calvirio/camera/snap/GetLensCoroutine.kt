/*
 * Loads one page of lens filters for a category and publishes it to the camera screen. Paging
 * state lives in companion fields of SnapCameraViewModel: cachedIndex holds the next offset and
 * defaultFilters gathers every page, so repeated calls append rather than replace. Each call may
 * first refresh the named lens, then fetches from the current offset on the repository's
 * dispatcher and posts a carousel event or a toast based on the result.
 */
package `in`.calvirio.camera.snap

import `in`.calvirio.camera.snap.SnapCameraViewModel.Companion.cachedIndex
import `in`.calvirio.camera.snap.SnapCameraViewModel.Companion.defaultFilters
import `in`.calvirio.camera.snap.SnapCameraViewModel.Companion.selectedFilterId
import app.carousel2.CarouselModel2
import app.creation.GetAllLensCoroutine
import app.network3.ApiResult
import creationtools.CreationToolsFiltersDataResponse
import creationtools.CreationToolsFiltersPayload
import kotlinx.coroutines.withContext

/**
 * refresh triggers fetchLensById before paging, and allLenses selects the carousel update event
 * instead of opening the filter carousel.
 */
class GetLensCoroutine
    (private val viewModel: SnapCameraViewModel, private val lensName: String, private val refresh: Boolean, private val allLenses: Boolean){


    suspend operator fun invoke(){
        if (refresh) {
            viewModel.fetchLensById(lensName = lensName)
        }

        // When no request is made this stays null, so the when below falls into its empty else
        // branch and posts nothing.
        var resource: ApiResult<CreationToolsFiltersPayload>? = null

        // A null offset means no further page is requested
        cachedIndex?.let { index ->
            resource = viewModel.creationToolsRepository.value.let {
                withContext(it.schedulerProvider.dispatcher()) {
                    GetAllLensCoroutine(
                        repository = it,
                        offset = index,
                        categoryId = lensName
                    ).invoke()
                }
            }
        }
        when (resource) {
            is ApiResult.Success -> {
                // The explicit cast is needed because resource is a local var assigned inside a
                // lambda, so Kotlin cannot smart-cast it.
                val response = (resource as ApiResult.Success<CreationToolsFiltersPayload>).value
                val filtersResponse = CreationToolsFiltersDataResponse(
                    offset = response.data.offset,
                    filters = response.data.filters
                )
                if (filtersResponse.filters.isNotEmpty()) {
                    cachedIndex?.let {
                        // Moves the offset to the one the server returned, so the next call
                        // fetches the following page.
                        cachedIndex = filtersResponse.offset
                        defaultFilters.addAll(filtersResponse.filters.map { filter ->
                            CarouselModel2(
                                id = filter.id,
                                titleUrl = filter.name,
                                iconUrl = filter.thumbUrl,
                                stickerUrl = filter.resourceUrl,
                                status = filter.status,
                                intensity = filter.intensity
                            )
                        })
                    }

                    if (allLenses)
                        viewModel.postSideEffect(CameraViewEvent.UpdateCarouselModel(defaultFilters))
                    else viewModel.postSideEffect(
                        CameraViewEvent.ShowFilterCarousel(
                            selectedFilterId,
                            lensName,
                            defaultFilters
                        )
                    )
                } else if (cachedIndex == 0) {
                    // Only an empty first page (offset 0) shows this toast; an empty later page
                    // ends paging silently.
                    viewModel.postSideEffect(CameraViewEvent.ToastMsg(R.string.empty_filters))
                }
            }

            is ApiResult.Failure, is ApiResult.Error -> {
                viewModel.postSideEffect(CameraViewEvent.ToastMsg(R.string.oopserror))
            }
            is ApiResult.Loading -> {
                // A Loading result from this one-shot call is reported as a network error.
                viewModel.postSideEffect(CameraViewEvent.ToastMsg(R.string.neterror))
            }
            else -> {

            }
        }
    }
}
