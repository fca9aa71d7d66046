package backend

import app.profilereport.ProfileReportService
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in: the backend that takes reports of profiles can't be had. This one keeps every report
 * it is sent, in order; while [offline] it refuses them as an unreachable server would.
 */
class InMemoryProfileReportService : ProfileReportService {
    data class Report(val userId: String, val reason: String, val text: String)

    val received = CopyOnWriteArrayList<Report>()

    @Volatile
    var offline = false

    override suspend fun reportProfile(userId: String, reason: String, text: String) {
        if (offline) throw java.io.IOException("backend unreachable")
        received += Report(userId, reason, text)
    }
}
