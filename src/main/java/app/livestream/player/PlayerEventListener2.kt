/*
 * Reacts to player callbacks for an ExoPlayerManagerImpl, reaching its logger, state and retry
 * fields through manager. Most callbacks are empty or only log. Playback state changes post
 * LoadedState or EmptyState to eventChannel, paired through the manager's ready flag, and metadata
 * entries of one type go to the playback callback as stream errors. Player errors set
 * playbackState to a numeric code, may schedule retryRunnable, and always advance one of two retry
 * counters. Video size changes hand off to videoSizeChangedJob in a coroutine on the manager's
 * scope.
 */
package app.livestream.player

import app.util2.AppLogger
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import live.state.ContentState.EmptyState
import live.state.ContentState.LoadedState
import xj.z0_2

class PlayerEventListener2(val manager: ExoPlayerManagerImpl) : z0_2.d_2 {


    override fun onEvents(
        player: z0_2,
        events: z0_2.c_2
    ) {
    }

    override fun onTimelineChanged(
        timeline: xj.j1_2,
        reason: Int
    ) {
    }

    override fun onTracksChanged(
        trackGroups: el.o0_2,
        trackSelections: bm.i_2
    ) {
        manager.logger.d("ExoPlayerManagerImpl","onTracksChanged called")

    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onAudioAttributesChanged(audioAttributes: zj.d_2) {
    }


    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {


    }

    override fun onPlaybackParametersChanged(playbackParameters: xj.x0_2) {
        manager.logger.d("ExoPlayerManagerImpl", "playbackParameters = $playbackParameters")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        AppLogger.log("ExoPlayerManagerImpl", "isPlaying changed= $isPlaying")
        manager.logger.d("ExoPlayerManagerImpl", "isPlaying = $isPlaying")
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onMediaMetadataChanged(mediaMetadata: xj.o0_2) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onAvailableCommandsChanged(
        availableCommands: z0_2.a_2
    ) {

    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: z0_2.e_2,
        newPosition: z0_2.e_2,
        reason: Int
    ) {
    }

    override fun onSeekProcessed() {

    }


    override fun onMediaItemTransition(
        mediaItem: xj.n0_2?,
        reason: Int
    ) {
    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean, reason: Int
    ) {
        manager.logger.d("ExoPlayerManagerImpl", "playWhenReady = $playWhenReady")
        // Only reason codes 1 to 5 are mapped to names and logged; for example reason 2 logs
        // reason = PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS, while 0 or 6 give null and log
        // nothing.
        when (reason) {
            1 -> "PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST"
            2 -> "PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS"
            3 -> "PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY"
            4 -> "PLAY_WHEN_READY_CHANGE_REASON_REMOTE"
            5 -> "PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM"
            else -> null
        }?.let { manager.logger.d("ExoPlayerManagerImpl", "reason = $it") }
    }

    override fun onMetadata(metadata: uk.a_2) {
        // Walks every entry of metadata.a by index; only zk.l_2 entries act, passing their d value
        // to onStreamError, and nothing happens when playbackCallback is null.
        for (i in 0 until metadata.a.size) {
            when (val formatEntry = metadata.a[i]) {
                is zk.l_2 -> {
                    manager.playbackCallback?.onStreamError(formatEntry.d)
                }
                else -> {
                }
            }
        }
    }

    // states: 1 idle, 2 buffering, 3 ready, 4 ended
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            2 -> manager.logger.d("ExoPlayerManagerImpl", "state = STATE_BUFFERING")
            3 -> {
                manager.logger.d("ExoPlayerManagerImpl", "state = STATE_READY")
                // LoadedState is posted on every ready transition, then ready is set so that a
                // later end can be paired with it.
                manager.eventChannel.post(LoadedState)
                manager.ready=true
            }
            4 -> {
                manager.logger.d("ExoPlayerManagerImpl", "state = STATE_ENDED")
                // EmptyState is posted at most once per ready: an end while ready is false, such
                // as a second end in a row, only logs.
                if(manager.ready) {
                    manager.eventChannel.post(EmptyState)
                    manager.ready=false
                }
            }
            1 -> manager.logger.d("ExoPlayerManagerImpl", "state = STATE_IDLE")
        }
    }


    override fun onRenderedFirstFrame() {

    }


    override fun onVideoSizeChanged(videoSize: gm.u_2) {
        // Returns at once; the work runs later on the dispatcher from dispatcherProvider, so it
        // may finish after further callbacks arrive.
        manager.coroutineScope.launch(manager.dispatcherProvider.dispatcher()) {
            videoSizeChangedJob(manager, videoSize)
        }
    }


    // error types: 0 source, 1 renderer, 2 unexpected, 3 remote
    override fun onPlayerError(error: xj.n_2) {
        run {
            // Type 1 sets playbackState to 2, type 3 to 4, type 2 to 3, and type 0 to 1 or 3
            // depending on the cause, while some branches leave it unchanged. Any other value
            // skips every branch but still reaches the counters below.
            when (error.a) {
                1 -> {
                    manager.playbackState.value = 2
                    manager.logger.e("ExoPlayerManagerImpl",
                        "TYPE_RENDERER" + run {
                            fm.a_2.e(error.a == 1)
                            (error.j as Exception).message
                        } + error.c)


                }
                3 -> {
                    manager.playbackState.value = 4
                    manager.logger.e("ExoPlayerManagerImpl", "TYPE_REMOTE" + Throwable().message)

                }
                2 -> {

                    val cause = error.cause
                    // An IllegalStateException cause leaves playbackState as it was and calls
                    // setMuted(false) instead.
                    if (cause is java.lang.IllegalStateException) {
                        manager.setMuted(false)
                        manager.logger.d("ExoPlayerManagerImpl","retry called inside TYPE_UNEXPECTED")
                    } else {
                        manager.playbackState.value = 3

                    }
                    manager.logger.e("ExoPlayerManagerImpl",
                        "TYPE_UNEXPECTED" + run {
                            fm.a_2.e(error.a == 2)
                            (error.j as RuntimeException).message
                        } + " " + run {
                            fm.a_2.e(error.a == 2)
                            (error.j as RuntimeException).cause
                        } + error.cause)


                }
                0 -> {


                    manager.logger.e("ExoPlayerManagerImpl",
                        "TYPE_SOURCE " + error.b().message + " " + error.b().cause?.stackTraceToString())
                    // Checks run in order, so the el.b_2 test on error.b() itself wins over the
                    // two tests on its cause.
                    if (error.b() is el.b_2) {
                        manager.logger.e("ExoPlayerManagerImpl",
                            "TYPE_SOURCE" + "BehindLiveWindowException")
                        manager.setMuted(false)

                    } else if (error.b().cause is UnknownHostException) {
                        manager.playbackState.value = 1
                        manager.logger.e("ExoPlayerManagerImpl",
                            "TYPE_SOURCE " + "UnknownHostException")

                    } else if (error.b().cause is ml.i_2.c_2) {
                        // This branch keeps playbackState and schedules retryRunnable on
                        // mainHandler after 20000 ms, that is 20 seconds.
                        manager.mainHandler.postDelayed(manager.retryRunnable,
                            20000L)
                        manager.logger.e("ExoPlayerManagerImpl",
                            "TYPE_SOURCE " + "PlaylistStuckException")

                    } else {
                        manager.logger.e("ExoPlayerManagerImpl", "TYPE_SOURCE" +
                            "Unknown Exception" + " with cause: " + error.b().cause)
                        manager.playbackState.value = 3
                    }

                }
            }
            // Runs for every error: with retrying set, pendingRetries counts it, otherwise
            // retryCount does, so two errors with retrying false raise retryCount by 2. Clearing
            // retrying afterwards means only the first error after it is set counts as pending.
            if (manager.retrying) {
                manager.pendingRetries++
            } else {
                manager.retryCount++
            }
            manager.retrying = false
        }

    }


}
