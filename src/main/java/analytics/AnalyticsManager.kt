package analytics

import javax.inject.Inject

/** The analytics manager the profile screen is injected with. */
class AnalyticsManager @Inject constructor()
