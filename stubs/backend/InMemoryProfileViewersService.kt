package backend

// Stand-in for the backend's profile views, which can't be had: the viewers seeded from
// stubs/data/profile_viewers.json, served [pageSize] at a time; keeps the user's choice of the view
// history. While [offline] it gives no answer (null, or a refused change).

import app.galtano.repository.ProfileViewersService
import app.onboarding.model.ProfileViewersData
import app.onboarding.model.ProfileViewersStatus
import app.onboarding.model.RecentVisitData
import app.onboarding.model.ViewerItem
import org.json.JSONObject

class InMemoryProfileViewersService(seed: String, private val pageSize: Int = 3) : ProfileViewersService {
    private val viewers: List<ViewerItem>

    @Volatile
    var historyOff: Boolean

    /** Whether the user has chosen to keep the history or not. */
    @Volatile
    var chosen: Boolean

    @Volatile
    var offline = false

    init {
        val json = JSONObject(seed)
        historyOff = json.getBoolean("historyOff")
        chosen = json.getBoolean("chosen")
        val list = json.getJSONArray("viewers")
        viewers = (0 until list.length()).map {
            val v = list.getJSONObject(it)
            ViewerItem(v.getString("userId"), v.getString("name"), v.optString("thumb", null), v.getString("handle"), "0")
        }
    }

    override suspend fun viewers(offset: String?): ProfileViewersData? {
        if (offline) return null
        val start = offset?.toIntOrNull() ?: 0
        // A user who keeps no history sees no viewers.
        val page = if (historyOff) emptyList() else viewers.drop(start).take(pageSize)
        val next = (start + pageSize).takeIf { !historyOff && it < viewers.size }?.toString()
        return ProfileViewersData(RecentVisitData(page, next), historyOff, !chosen)
    }

    override suspend fun setHistoryOff(historyOff: Boolean): ProfileViewersStatus {
        if (offline) return ProfileViewersStatus("FAILURE")
        this.historyOff = historyOff
        chosen = true
        return ProfileViewersStatus("SUCCESS")
    }

    companion object {
        fun seeded(): InMemoryProfileViewersService = InMemoryProfileViewersService(
            InMemoryProfileViewersService::class.java.getResourceAsStream("/stubdata/profile_viewers.json")!!.bufferedReader().readText())
    }
}
