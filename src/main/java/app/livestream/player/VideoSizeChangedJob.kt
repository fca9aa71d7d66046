/*
 * On a size change, adds the key a x b to abrDurations with 0 unless present, starts a session for
 * it from the old session's current resolution and the time now, then passes the old session to
 * updateWatchDuration.
 */
package app.livestream.player

import gm.u_2

suspend fun videoSizeChangedJob(manager: ExoPlayerManagerImpl, videoSize: u_2) {
    manager.logger.d("ExoPlayerManagerImpl",
        "onVideoSizeChanged called : resolution = " + videoSize.a + "x" + videoSize.b)
   val resolution= videoSize.a.toString()+"x"+videoSize.b

    val currentVideoResSession=manager.abrSession
    if(!manager.abrDurations.containsKey(resolution)) {
        manager.abrDurations[resolution] = 0L
    }
    val pendingCallback = currentVideoResSession.getCurrentTrackResolution()
    manager.abrSession= VideoResDurationAnalytics(pendingCallback,resolution,System.currentTimeMillis())

    manager.updateWatchDuration(currentVideoResSession)

}
