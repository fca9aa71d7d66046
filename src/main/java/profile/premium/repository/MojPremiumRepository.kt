package profile.premium.repository

import javax.inject.Inject

/** The premium subscription's repository; the settings screen only holds it. */
class MojPremiumRepository @Inject constructor()
