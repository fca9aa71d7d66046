package sharechat.library.cvo

/** A live-stream teaser and its upload state. */
class LiveStreamTeaserEntity(var teaserUploadStatus: TeaserUploadStatus? = null)
