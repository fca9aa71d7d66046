package backend

// Stand-in for the creator hub's backend, which can't be had: creators (creator tools, score) and the
// features to offer seeded from stubs/data/creator_hub.json. The leaderboard ranks creators by score,
// its first has a winner page, a creator's milestone is the highest one the score reached; features
// taken up and survey answers are kept.

import app.galtano.repository.BottomStrip
import app.galtano.repository.CreatorHubService
import app.galtano.repository.WinnerPageData
import app.galtano.repository.WinnerPageResponse
import app.model.LeaderboardRank
import app.onboarding.model.CelebrationPopupData
import app.onboarding.model.CreatorToolsData
import app.onboarding.model.FeatureAdoptionData
import com.google.gson.JsonObject
import org.json.JSONObject

class InMemoryCreatorHubService(seed: String) : CreatorHubService {
    class Creator(val userId: String, val tools: Boolean, val marker: Boolean, val score: Int)

    val creators = mutableListOf<Creator>()
    private val features = mutableListOf<FeatureAdoptionData>()
    private val milestones = mutableListOf<Int>()
    val adopted = mutableSetOf<String>()
    val surveyAnswers = mutableListOf<Pair<String?, String>>()

    init {
        val json = JSONObject(seed)
        val list = json.getJSONArray("creators")
        for (i in 0 until list.length()) list.getJSONObject(i).run {
            creators += Creator(getString("userId"), getBoolean("tools"), optBoolean("marker"), getInt("score"))
        }
        val f = json.getJSONArray("features")
        for (i in 0 until f.length()) f.getJSONObject(i).run {
            features += FeatureAdoptionData(getString("name"), getString("title"), getString("description"), getString("cta"))
        }
        val m = json.getJSONArray("milestones")
        for (i in 0 until m.length()) milestones += m.getInt(i)
    }

    private fun creator(userId: String?) = creators.firstOrNull { it.userId == userId }

    override suspend fun creatorTools(userId: String?): CreatorToolsData? =
        creator(userId)?.let { CreatorToolsData(it.tools, null, it.tools && it.marker) }

    override suspend fun leaderboardRank(userId: String?): LeaderboardRank {
        val own = creator(userId) ?: return LeaderboardRank(null, creators.size)
        return LeaderboardRank(1 + creators.count { it.score > own.score }, creators.size)
    }

    override suspend fun winnerPage(userId: String?): WinnerPageResponse? {
        val own = creator(userId) ?: return null
        if (leaderboardRank(userId).rank != 1) return WinnerPageResponse(null)
        val page = JsonObject().apply { addProperty("rank", 1); addProperty("score", own.score) }
        return WinnerPageResponse(WinnerPageData(null, page, BottomStrip(null, "leaderboard")))
    }

    override suspend fun celebration(userId: String?): CelebrationPopupData {
        val reached = milestones.filter { it <= (creator(userId)?.score ?: 0) }
        return CelebrationPopupData(reached.maxOrNull()?.toString(), null, if (reached.size > 1) "large" else "small", "score")
    }

    override suspend fun featureToAdopt(postId: Long): FeatureAdoptionData? = features.firstOrNull { it.featureName !in adopted }

    override suspend fun adoptFeature(featureName: String) {
        adopted += featureName
    }

    override suspend fun submitSurvey(source: String?, answer: String) {
        surveyAnswers += source to answer
    }

    companion object {
        fun seeded(): InMemoryCreatorHubService = InMemoryCreatorHubService(
            InMemoryCreatorHubService::class.java.getResourceAsStream("/stubdata/creator_hub.json")!!.bufferedReader().readText())
    }
}
