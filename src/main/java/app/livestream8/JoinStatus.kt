package app.livestream8

/** The step of a co-host request: the action the viewer can take next, or the one last taken. */
enum class JoinStatus { SEND, CANCEL, JOIN, JOIN_INVITE }
