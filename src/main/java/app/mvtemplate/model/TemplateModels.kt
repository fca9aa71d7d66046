/*
 * Models an MV template as layers of components whose type is an integer id. MediaClip holds the
 * mutable state of one media slot, and Effect is what the editor screen reacts to.
 */
package app.mvtemplate.model

/** The kinds of a template layer's components; media components hold the user's media slots. */
enum class ComponentType2(val id: Int) {
    /**
     * The id is the value componentTypeId holds: 1 for text, 2 for media.
     */
    TEXT_COMPONENT(1),
    MEDIA_COMPONENT(2),
}

/** A component of a template layer; [variables] is its JSON (a media component's slots are under MediaAsset). */
data class MvTemplateComponent(val componentTypeId: Int, val variables: String?)

/** A layer of an MV template and its components. */
data class MvTemplateLayer(val layerId: String, val components: List<MvTemplateComponent>)

/** A media slot of a template, and the media the user put into it. */
data class MediaClip(
    val componentId: String,
    val layerId: String,
    val type: String,
    var path: String,
    val startTime: Double,
    val endTime: Double,
    val transparent: Boolean,
    val speed: Double,
    var isSelected: Boolean,
    val loopCount: Int,
    val duration: Double,
    var rotation: Int,
    var mediaType: String = type,
    var thumbnailPath: String? = null,
)

/** What the template editor screen is told to do. */
sealed class Effect {
    /**
     * The fragment disables its gallery button while isFull is true.
     */
    data class UpdateMediaSelectionState(val isFull: Boolean) : Effect()
    data class PopulateMediaList(val mediaList: List<MediaClip>) : Effect()
    object Dismiss : Effect()
}

/** A template the user picked. */
data class MvTemplate(val templateId: String)
