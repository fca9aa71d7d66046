package sharechat.library.cvo

/** The payload of a live-explore row, stored as JSON. */
class LiveItem(var liveStreamId: String? = null, var title: String? = null, var hostId: String? = null)
