package navigation

import javax.inject.Inject

/** The creator referral screens' navigator, as the profile screen holds it. */
class CreatorReferralNavigator @Inject constructor()
