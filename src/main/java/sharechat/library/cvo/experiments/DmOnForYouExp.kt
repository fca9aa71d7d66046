package sharechat.library.cvo.experiments

/** Whether the chat icon shows on the for-you feed's top bar. */
data class DmOnForYouExp(val dmIconOnForYouEnabled: Boolean = false)
