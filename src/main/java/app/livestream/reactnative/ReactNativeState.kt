package app.livestream.reactnative

/** The React Native sheet of a live stream: its measured sizes, a fixed height, and the JS listener. */
data class ReactNativeState(
    val bottomSheetWidth: Float = 0f,
    val bottomSheetHeight: Float = 0f,
    val isListenerRegistered: Boolean = false,
    val fixedHeight: Int? = null,
    val useFixedHeight: Boolean = false,
)
