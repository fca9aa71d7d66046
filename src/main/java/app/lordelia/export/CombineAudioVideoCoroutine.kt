/*
 * Holds the inputs for adding an audio track to a video and forwards them to
 * addAudioToVideoTemplates on the view model's thumbnail loader.
 */
package app.lordelia.export

internal class CombineAudioVideoCoroutine(
    private val viewModel: MojTemplatesViewModel,
    private val videoPath: String,
    private val audioPath: String,
    private val outputPath: String,
    private val startMs: Long,
    private val durationMs: Long,
) {

    /**
     * Reads thumbnailLoader.value only when run is called, and returns whatever the loader call
     * returns.
     */
    suspend fun run() = viewModel.thumbnailLoader.value.let { loader ->
        loader.addAudioToVideoTemplates(
            videoPath = videoPath,
            audioPath = audioPath,
            outputVideoPath = outputPath,
            startTimeMs = startMs,
            trimmedDurationMs = durationMs,
        )
    }
}
