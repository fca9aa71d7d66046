/*
 * Base for profile pages that inflate a layout id and pass the view to the subclass's one-argument
 * onViewCreated. A page whose profileSetupAction was set before its view existed runs onRefresh as
 * soon as the view is ready. onDestroyView releases the presenter's view, clears the presenter and
 * drops the stored refresh view before the base class tears down.
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import `in`.calvirio.sharechat.videoplayer.ProfileMainFragmentV2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mvp.BasePresenter

/**
 * Base of the profile's MVP screen (a page that can sit in a video's profile page): inflates [getLayoutResId], hands the view to
 * [onViewCreated], and lets the presenter go with the view. [getAnalyticsManager] keeps the
 * screen's pull-to-refresh view and who is told when refreshing is allowed.
 */
abstract class BaseMojLazyFragment<V> : ProfileMainFragmentV2.ProfilePage() {

    /** The screen's pull-to-refresh view and the callback told whether refreshing is allowed. */
    class RefreshState {
        var swipeRefreshView: SwipeRefreshLayout? = null
        var swiperefreshEnableCallback: ((Boolean) -> Unit)? = null
    }

    /**
     * One instance per fragment, handed out by getAnalyticsManager; only swipeRefreshView is
     * cleared with the view, and the callback stays.
     */
    private val refreshState = RefreshState()

    abstract fun getLayoutResId(): Int

    abstract fun onViewCreated(view: View?)

    abstract fun getBasePresenter(): BasePresenter

    abstract fun clearPresenter()

    abstract val referrerSource: String

    fun getAnalyticsManager(): RefreshState = refreshState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subclass's setup runs before the setup-action check, so its views exist when
        // onRefresh runs.
        onViewCreated(view)
        // A page given its setup action before it was created reads it now.
        if (profileSetupAction != null) onRefresh()
    }

    override fun onDestroyView() {
        getBasePresenter().dropView()
        clearPresenter()
        refreshState.swipeRefreshView = null
        super.onDestroyView()
    }
}
