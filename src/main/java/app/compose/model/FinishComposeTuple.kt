package app.compose.model

/** Told on the compose repository when the post's creation is done (its draft saved or the post sent). */
data class FinishComposeTuple(val isFinished: Boolean)
