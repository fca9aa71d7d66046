/*
 * Gives MVP fragments injected tracking and analytics plus a presenter hook; the presenter, if
 * there is one, is detached before the fragment's view is destroyed.
 */
package `in`.calvirio.sharechat.common.base

import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsEventsUtil
import mvp.MvpPresenter
import tracking.ScreenTracker
import javax.inject.Inject

/**
 * A fragment with an MVP presenter: the presenter drops its view when the fragment's view goes.
 * The screen tracker and analytics are injected by the fragment's component.
 */
abstract class BaseMvpFragment<V> : Fragment() {

    /**
     * Reading either injected field before injection throws, since both are lateinit.
     */
    @Inject
    lateinit var screenTracker: ScreenTracker

    @Inject
    lateinit var analyticsEventsUtil: AnalyticsEventsUtil

    abstract fun providePresenter(): MvpPresenter<V>?

    fun getAnalyticsManager(): AnalyticsEventsUtil = analyticsEventsUtil

    override fun onDestroyView() {
        providePresenter()?.dropView()
        super.onDestroyView()
    }
}
