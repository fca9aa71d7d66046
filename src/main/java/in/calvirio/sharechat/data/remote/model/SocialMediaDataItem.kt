package `in`.calvirio.sharechat.data.remote.model

import java.io.Serializable

/** One social-media guideline: its title and the text under it. */
data class SocialMediaDataItem(
    val title: String? = null,
    val description: String? = null,
) : Serializable
