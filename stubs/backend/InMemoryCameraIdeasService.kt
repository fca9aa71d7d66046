package backend

// Stand-in for the server that sends the camera's ideas (tabs of posts to record like), which can't be
// had: ideas seeded from stubs/data/camera_ideas.json, and those added; a sync writes them, as the app
// keeps the server's answer, into the data store the camera reads them from.

import app.model.InspirationCategory
import app.ralratia.RalraTiaUtils
import com.google.gson.Gson
import datastore.AppDataStore
import java.util.concurrent.CopyOnWriteArrayList

class InMemoryCameraIdeasService(seed: String) {
    private val gson = Gson()
    private val ideas = CopyOnWriteArrayList<InspirationCategory>(gson.fromJson<List<InspirationCategory>>(seed, RalraTiaUtils.ListTypeToken().type))

    fun add(idea: InspirationCategory) {
        ideas += idea
    }

    suspend fun sync(store: AppDataStore, storeName: String, key: String) = store.storeValue(storeName, key, gson.toJson(ideas))

    companion object {
        @JvmStatic
        fun seeded(): InMemoryCameraIdeasService = InMemoryCameraIdeasService(
            InMemoryCameraIdeasService::class.java.getResourceAsStream("/stubdata/camera_ideas.json")!!.bufferedReader().readText())
    }
}
