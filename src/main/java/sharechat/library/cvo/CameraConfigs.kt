package sharechat.library.cvo

/** The camera's lens setup sent by the backend (stored as JSON). */
class LensConfig

/** The camera's recording lengths sent by the backend (stored as JSON). */
class VideoLengthConfig
