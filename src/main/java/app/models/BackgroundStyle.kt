/*
 * Two background styles: a solid fill or one with a gradient.
 */
package app.models

enum class BackgroundStyle {
    SOLID, WITH_GRADIENT
}
