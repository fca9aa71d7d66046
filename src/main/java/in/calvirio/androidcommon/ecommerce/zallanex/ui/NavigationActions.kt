/*
 * Wraps ZallaNexActivity calls as Kotlin function objects, so screens can take plain lambdas for
 * permission requests and navigation.
 */
package `in`.calvirio.androidcommon.ecommerce.zallanex.ui

import androidx.core.app.ActivityCompat

/** Asks for the permissions a campaign post needs (camera and microphone). */
class RequestPermissionsAction(private val activity: ZallaNexActivity) : (List<String>) -> Unit {
    override fun invoke(permissions: List<String>) =
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), ZallaNexActivity.REQUEST_PERMISSIONS)
}

/** Opens a campaign page that shows a URL: the sample video or the brief's web page. */
class NavigateToScreenAction(private val activity: ZallaNexActivity) : (String, String) -> Unit {
    /**
     * Goes through the activity's navigate, which puts url as the destination's one argument.
     */
    override fun invoke(destination: String, url: String) = activity.navigate(destination, url)
}

/** Opens a campaign destination without arguments (the decline sheet). */
class NavigateToRouteAction(private val activity: ZallaNexActivity) : (String) -> Unit {
    /**
     * A null value makes navigate skip the argument, so the route's entry gets an empty bundle.
     */
    override fun invoke(route: String) = activity.navigate(route, null)
}
