/*
 * Every request from the lens page is a subclass. The data classes carry what the request needs,
 * such as the lens id, while the objects carry nothing, so one shared instance serves every send.
 * Being sealed, the type lets a when over the actions be exhaustive.
 */
package lensaction

/** What the lens page asks of its view model. */
sealed class MojLensAction {
    data class SetOrigin(val origin: String?) : MojLensAction()
    data class SetLensInfo(val lensId: String, val lensName: String) : MojLensAction()
    data class FetchLensDetails(val lensId: String) : MojLensAction()
    data class FetchLensPosts(val lensId: String, val postId: String?, val referrer: String, val cardId: String?) : MojLensAction()
    data class FetchFavouriteStatus(val lensId: String) : MojLensAction()
    object ToggleFavourite : MojLensAction()
    object Refresh : MojLensAction()
    object ShareLens : MojLensAction()
    data class PostClicked(val source: String?) : MojLensAction()
    data class CopyLink(val url: String, val mediumName: String) : MojLensAction()
}
