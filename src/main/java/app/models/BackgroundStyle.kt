package app.models

enum class BackgroundStyle {
    SOLID, GRADIENT
}
