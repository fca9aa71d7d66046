package network

// Stand-in for the backend's lens service, which can't be had: lenses and the posts made with
// them are kept in memory, seeded from stubs/data/lenses.json; favourites are kept as set.

import app.moj.lens.LensService
import lensheader.LensHeader
import org.json.JSONArray

class InMemoryLensService(seedJson: String) : LensService {

    private val lenses = mutableMapOf<String, Pair<LensHeader, List<String>>>()
    private val favourites = mutableSetOf<String>()

    init {
        val array = JSONArray(seedJson)
        for (i in 0 until array.length()) {
            val o = array.getJSONObject(i)
            val ids = o.getJSONArray("postIds").let { a -> List(a.length()) { a.getString(it) } }
            lenses[o.getString("id")] = LensHeader(o.getString("id"), o.getString("name"), o.optString("iconUrl"), o.optString("playCount")) to ids
        }
    }

    override fun fetchLens(lensId: String): LensHeader? = synchronized(this) { lenses[lensId]?.first }

    override fun fetchLensPostIds(lensId: String, offset: Int, limit: Int): List<String> =
        synchronized(this) { lenses[lensId]?.second.orEmpty().drop(offset).take(limit) }

    override fun isFavourite(lensId: String): Boolean = synchronized(this) { lensId in favourites }

    override fun setFavourite(lensId: String, favourite: Boolean) {
        synchronized(this) { if (favourite) favourites.add(lensId) else favourites.remove(lensId) }
    }

    companion object {
        @JvmStatic
        fun seeded(): InMemoryLensService {
            val text = InMemoryLensService::class.java.getResourceAsStream("/stubdata/lenses.json")
                ?.bufferedReader()?.use { it.readText() } ?: "[]"
            return InMemoryLensService(text)
        }
    }
}
