package app.analytics.widget

import analytics2.EventStorage
import javax.inject.Inject

/** Tracks the creator hub's widget events into the app's event storage. */
class WidgetEventTracker @Inject constructor(val eventStorage: EventStorage)
