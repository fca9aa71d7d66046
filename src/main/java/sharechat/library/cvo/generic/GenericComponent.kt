package sharechat.library.cvo.generic

import sharechat.library.cvo.WebCardObject

/**
 * A node of a server-made screen: its id, kind and title, the action it carries, its children
 * (dataSnaphot) and whether it shows progress.
 */
data class GenericComponent(
    var uuid: String? = null,
    var type: String? = null,
    var title: String? = null,
    var actionData: WebCardObject? = null,
    var dataSnaphot: MutableList<GenericComponent> = mutableListOf(),
    var isLoading: Boolean = false,
)
