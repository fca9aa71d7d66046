package app.livestream8

/** Creator-level settings with the defaults; [defaultsMask] is Kotlin's mask of defaulted arguments. */
class LevelsIconConfig(@Suppress("UNUSED_PARAMETER") defaultsMask: Int)
