package network

// Stand-in for the backend's creation-tools service, which can't be had: lens filters per
// category, seeded from stubs/data/creation_filters.json and served in pages; while offline it
// refuses calls as an unreachable server would.

import creationtools.CreationToolsFilterModel
import creationtools.CreationToolsFiltersDataResponse
import creationtools.CreationToolsFiltersPayload
import creationtools.CreationToolsService
import org.json.JSONObject

class InMemoryCreationToolsService(seedJson: String, private val pageSize: Int = 10) : CreationToolsService {

    private val categories: Map<String, List<CreationToolsFilterModel>>

    @Volatile
    var offline = false

    init {
        val root = JSONObject(seedJson)
        categories = root.keys().asSequence().associateWith { key ->
            val array = root.getJSONArray(key)
            List(array.length()) { i ->
                val o = array.getJSONObject(i)
                CreationToolsFilterModel(
                    o.getString("id"), o.getString("name"), o.optString("thumbUrl"), o.getString("resourceUrl"),
                    o.optString("status"), if (o.has("intensity")) o.getDouble("intensity").toFloat() else null
                )
            }
        }
    }

    override suspend fun getFilters(categoryId: String, offset: Int): CreationToolsFiltersPayload {
        if (offline) throw java.io.IOException("backend unreachable")
        val all = categories[categoryId].orEmpty()
        val page = all.drop(offset).take(pageSize)
        val next = (offset + page.size).takeIf { it < all.size }
        return CreationToolsFiltersPayload(CreationToolsFiltersDataResponse(next, page))
    }

    companion object {
        @JvmStatic
        fun seeded(): InMemoryCreationToolsService {
            val text = InMemoryCreationToolsService::class.java.getResourceAsStream("/stubdata/creation_filters.json")
                ?.bufferedReader()?.use { it.readText() } ?: "{}"
            return InMemoryCreationToolsService(text)
        }
    }
}
