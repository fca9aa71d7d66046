/*
 * Collects user-supplied media clips from template layers. Each media component's variables JSON
 * is parsed for MediaAsset.mediaDataList, and each entry flagged userMedia becomes a MediaClip
 * tagged with its layer id and a rotation read from the file. Clips come out in layer order, then
 * component order, then list order.
 */
package app.templates.utils

import android.net.Uri
import app.mvtemplate.model.MvTemplateLayer
import app.mvtemplate.model.ComponentType2
import app.mvtemplate.model.MediaClip
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

internal suspend fun MvUtils.mediaModelsFromJson(
    layers: List<MvTemplateLayer>
): java.util.ArrayList<MediaClip> = coroutineScope {
    val mediaModels: java.util.ArrayList<MediaClip> = java.util.ArrayList()
    for (i in layers.indices) {
        val layer = layers[i]
        for (j in layer.components.indices) {
            val component = layer.components[j]
            val variables = component.variables
            if (variables != null) {
                // Only non-empty variables on media-type components are parsed, and other
                // components contribute nothing.
                if (variables.isNotEmpty() && component.componentTypeId == ComponentType2.MEDIA_COMPONENT.id) {
                    // Malformed JSON or a missing MediaAsset or mediaDataList key lands in the
                    // catch below, which skips the rest of that component's entries, keeps clips
                    // already added and moves on to the next component.
                    try {
                        val mediaDataList =
                            JSONObject(variables).getJSONObject("MediaAsset")
                                .getJSONArray("mediaDataList")
                        var k = 0
                        while (k < mediaDataList.length()) {
                            val mediaData = mediaDataList.getJSONObject(k)
                            val type = mediaData.optString("type")
                            val basePath = mediaData.optString("path")
                            // Missing timing fields default to 0.0, so an entry without them gets
                            // a duration of 0.0; speed defaults to 1.0 and loopCount to 0.
                            val startTime = mediaData.optDouble("startTime", 0.0)
                            val endTime = mediaData.optDouble("endTime", 0.0)
                            val transparent = mediaData.optBoolean("transparent", false)
                            val speed = mediaData.optDouble("speed", 1.0)
                            val loopCount = mediaData.optInt("loopCount", 0)
                            val userMedia = mediaData.optBoolean("userMedia", false)

                            // Images and videos read their rotation differently
                            val degree = if (type != "Image") {
                                // Any type other than "Image", including an empty or missing type,
                                // takes the video branch.
                                getVideoOrientation(Uri.parse(basePath))
                            } else {
                                getImageOrientation(basePath)
                            }
                            // Entries not marked userMedia are dropped after their orientation is
                            // read. The flag is passed on as true, and the duration is endTime
                            // minus startTime, so 2.5 to 7.0 gives 4.5.
                            if (userMedia) {
                                mediaModels.add(
                                    MediaClip(
                                        MediaTypeMapper.generateId(this),
                                        layer.layerId,
                                        type,
                                        basePath,
                                        startTime,
                                        endTime,
                                        transparent,
                                        speed,
                                        true,
                                        loopCount,
                                        endTime - startTime,
                                        degree
                                    )
                                )
                            }
                            k++
                        }
                    } catch (e: Exception) {
                        AppLogger
                    }
                }
            }
        }
    }
    mediaModels
}
