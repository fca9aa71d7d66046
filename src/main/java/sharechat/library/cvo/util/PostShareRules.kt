package sharechat.library.cvo.util

import sharechat.library.cvo.PostEntity

/** Whether the post may be shared as a link; else only its video is offered, as a download. */
fun PostEntity.isTextShareEnabled(): Boolean = textShareEnabled
