package sharechat.library.cvo

/** A live stream as the search results name it; the row shows it through its [LiveStreamEpoxyFieldModel]. */
class LiveStreamModel
