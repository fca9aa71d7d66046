package verification

/** Whether the user's mobile number is verified (the badge is claimed). */
data class MobileVerificationStatus(val isVerified: Boolean = false)
