/*
 * Loads the viewer list of a live stream and, when live spot is enabled, pairs it with live spot
 * top plans. On construction a SearchHandler block is launched through CoroutineLauncher with
 * loading shown. getViewerListAndLoadSpotData first asks the config use case whether live spot is
 * on. If it is, the viewers and top plans requests run in parallel and their flows are combined,
 * each pair going to LiveStreamViewersEntityHandler; if not, ViewersListCollector loads the
 * viewers alone.
 */
package live.stream.viewers

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import launcher.CoroutineLauncher
import app.livestream8.ButtonEntity
import app.livestream8.LiveSpotTopPlansEntity
import app.livestream8.LiveSpotWidgetEntity
import app.livestream8.LiveStreamViewersEntity
import app.livestream8.Result2
import uiconfig.CommonUiConfig
import app.livestream.usecase2.GetLiveSpotConfigUseCase
import app.livestream.usecase2.GetLiveSpotTopPlansUseCase
import app.livestream.usecase2.GetLiveStreamViewersUseCase
import app.livestream.usecase2.StreamStatusUseCase
import viewmodel.base.BaseViewModel2

class LiveStreamViewersViewModel(
    handle: SavedStateHandle,
    val getLiveStreamViewersUseCase: GetLiveStreamViewersUseCase,
    private val clearViewerListUseCase: StreamStatusUseCase,
    private val getLiveSpotTopPlansUseCase: GetLiveSpotTopPlansUseCase,
    private val getLiveSpotConfigUseCase: GetLiveSpotConfigUseCase
) : BaseViewModel2<LiveStreamViewersEvent, LiveStreamViewersDataModel, LiveStreamViewersViewState2>(handle) {

    /**
     * Set only after the live spot config check returns, so it holds the stream id of the latest
     * request that got that far.
     */
    private var liveStreamId = ""

    private var channel = MutableSharedFlow<LiveStreamViewersEvent>()

    init {
        CoroutineLauncher.launch(
            viewModel = this,
            showLoading = true,
            block = SearchHandler(null, this)
        )
    }

    /**
     * Refresh is the starting state, matching the load launched from init.
     */
    override fun initialState() =
        LiveStreamViewersEvent.Refresh

    /**
     * Builds a fixed card from literal labels and the CommonUiConfig colours, without calling any
     * use case.
     */
    fun buildLiveSpotCard(): LiveSpotTopPlansEntity {
        return LiveSpotTopPlansEntity(
            liveSpotWidget = LiveSpotWidgetEntity(
                "Live Spot",
                ButtonEntity(
                    "Try Now",
                    CommonUiConfig.textColor,
                    CommonUiConfig.bgColor,
                )
            )
        )
    }

    fun getViewerListAndLoadSpotData(
        liveStreamId: String,
        relation: String?
    ) {
        CoroutineLauncher.launch(this, true) {
            val isLiveSpotEnabled = getLiveSpotConfigUseCase.isLiveSpotEnabled()
            this@LiveStreamViewersViewModel.liveStreamId = liveStreamId
            // A false result and any other non-true outcome both take the plain viewers path in
            // the else branch.
            when (isLiveSpotEnabled) {
                // coroutineScope does not return until both async children and the combine
                // collection below have finished.
                true -> coroutineScope {
                    val viewersAsync = async {
                        getLiveStreamViewersUseCase.execute(
                            GetLiveStreamViewersUseCase.Params(
                                id = liveStreamId,
                                session = null,
                                relation = relation
                            )
                        )
                    }

                    val liveSpotInfo = async {
                        getLiveSpotTopPlansUseCase.execute(
                            GetLiveSpotTopPlansUseCase.Parameters()
                        )
                    }
                    // Both requests run at once; if either throws, the scope cancels the other and
                    // the failure propagates. The results keep list order, so index 0 is the
                    // viewers flow and index 1 is the top plans flow.
                    val results = listOf(viewersAsync, liveSpotInfo).awaitAll()
                    val viewersFlow = results[0] as Flow<*>
                    val liveSpotFlow = results[1] as Flow<*>

                    // Pairs the latest value of both flows on every emission.
                    combine(
                        liveSpotFlow,
                        viewersFlow
                    ) { spotInfo, viewersInfo -> spotInfo to viewersInfo }.collect {
                        // Values that are not Result2 become null. A pair is passed on only when
                        // the top plans value is a Result2, and the viewers entity is passed only
                        // for a Result2.Success, otherwise null.
                        val resultLiveSpotTopPlans = it.first as? Result2<*, *>
                        val resultViewersInfo = it.second as? Result2<*, *>

                        if (resultLiveSpotTopPlans != null) {
                            CoroutineLauncher.launch(
                                this@LiveStreamViewersViewModel,
                                true,
                                block = LiveStreamViewersEntityHandler(
                                    resultLiveSpotTopPlans,
                                    true,
                                    (resultViewersInfo as? Result2.Success<*>)?.body as LiveStreamViewersEntity?,
                                    this@LiveStreamViewersViewModel,
                                    relation,
                                    null
                                )
                            )
                        }
                    }
                }
                else -> CoroutineLauncher.launch(
                    this@LiveStreamViewersViewModel,
                    true,
                    block = ViewersListCollector(
                        this@LiveStreamViewersViewModel,
                        liveStreamId,
                        null,
                        false,
                        null
                    )
                )
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
