package sharechat.library.cvo.camera

/** How the camera lays out a 9:16 frame: as before, or for a big or a small screen. */
enum class Camera9By16Type { NORMAL, BIG_SCREEN, SMALL_SCREEN }
