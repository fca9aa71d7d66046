package network

// Stand-in for the backend of server-made screens, which can't be had: it keeps one screen tree
// and the calls it is sent. "screen" answers the tree (REPLACE_ROOT); "add" (parent, uuid, title)
// and "remove" (uuid) change it and tell the screen the same change; "track" only keeps the call;
// any other endpoint is refused (404).

import app.network3.ApiResult
import com.google.gson.JsonObject
import sharechat.library.cvo.generic.GenericComponent
import usecase.GenericResponse

class InMemoryGenericService(private val root: GenericComponent = GenericComponent(uuid = "root", type = "screen")) : GenericService {
    val requests = mutableListOf<Pair<String, JsonObject?>>()

    /** What the screen gets is its own copy of the tree. */
    private fun GenericComponent.deepCopy(): GenericComponent = copy(dataSnaphot = dataSnaphot.map { it.deepCopy() }.toMutableList())

    private fun find(node: GenericComponent, uuid: String?): GenericComponent? =
        if (node.uuid == uuid) node else node.dataSnaphot.firstNotNullOfOrNull { find(it, uuid) }

    private fun remove(node: GenericComponent, uuid: String): Boolean =
        node.dataSnaphot.removeAll { it.uuid == uuid } || node.dataSnaphot.any { remove(it, uuid) }

    override suspend fun send(endpoint: String, body: JsonObject?): ApiResult<GenericResponse> = synchronized(this) {
        requests.add(endpoint to body)
        val uuid = body?.get("uuid")?.asString
        when (endpoint) {
            "screen" -> ApiResult.Success(GenericResponse(action = "replace_root", genericComponent = root.deepCopy()))
            "track" -> ApiResult.Success(GenericResponse())
            "add" -> {
                val parentId = body?.get("parent")?.asString
                val parent = find(root, parentId)
                    ?: return ApiResult.Failure(404, GenericResponse(errMessage = "No item $parentId"))
                val child = GenericComponent(uuid = uuid, title = body?.get("title")?.asString)
                parent.dataSnaphot.add(child)
                ApiResult.Success(GenericResponse(message = "Added", action = "add_child", genericComponent = child.deepCopy(), oldUuid = parentId))
            }
            "remove" -> if (uuid != null && remove(root, uuid)) ApiResult.Success(GenericResponse(action = "remove_item", oldUuid = uuid))
            else ApiResult.Failure(404, GenericResponse(errMessage = "No item $uuid"))
            else -> ApiResult.Failure(404, GenericResponse(errMessage = "Unknown endpoint $endpoint"))
        }
    }
}
