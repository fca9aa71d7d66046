package moj.feature.live_stream_presentation.ui.feed.interactive

/** The live stream's sheets: goes back unless the live screen itself is shown. */
class LiveStreamSheetNavigator(val navigateBackIfNotLiveScreen: () -> Unit)
