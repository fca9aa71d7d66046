/*
 * Two playback kinds: HLS by a URL string, RTC by a LiveImage value.
 */
package app.livestream8

import playback.LiveImage

/** One playback a live stream supports, with what that playback needs. */
sealed class StreamConfig {
    data class HlsConfig(val url: String) : StreamConfig()

    data class RtcConfig(@JvmField val rtcPlayback: LiveImage) : StreamConfig()
}
