package app.model

/** Where a screen or action was reached from, as events report it. */
data class Referrer(val component: String? = null, val screen: String? = null, val postId: String? = null)

/** The component and screen an action came from. */
data class SourceReferrer(val component: String? = null, val screen: String? = null, val interAppHandler: String? = null)
