/*
 * Closes the manager's abrSession through updateWatchDuration before replacing it with a fresh
 * one, then logs stats and retry counts.
 */
package app.livestream.player

import yj.k0_2

suspend fun updateTrackStats(manager: ExoPlayerManagerImpl, stats: k0_2) {
   manager.updateWatchDuration(manager.abrSession)
   manager.abrSession=VideoResDurationAnalytics()
   // avgBitRate logs -1 when stats.u is 0, else v / u, e.g. 6000 / 3 = 2000.
   manager.logger.d("ExoPlayerManagerImpl",
         "bufferCount =" + stats.n + "bufferTime= " +
            stats.N[6].toInt() +
            "videoFailCountRetry= "+ manager.pendingRetries +
            "videoFailCountInitial = " + manager.retryCount +
            "abr = " +manager.getTrackLabel(stats,PlayerKind.EXO_PLAYER_MANAGER_IMPL)+
                 "avgBitRate = " + (if (stats.u == 0L) -1 else (stats.v / stats.u).toInt()))

}
