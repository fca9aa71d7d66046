package loginvariant

/** How the sign-in screen shows. */
enum class LoginVariant { CONTROL, FULL_SCREEN, BOTTOM_SHEET }
