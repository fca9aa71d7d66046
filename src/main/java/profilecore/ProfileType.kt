package profilecore

/** Whose profile is shown. */
enum class ProfileType { SELF, OTHER }
