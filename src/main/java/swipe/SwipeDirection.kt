package swipe

enum class SwipeDirection {
    ALL, LEFT, RIGHT, NONE
}
