/*
 * Each constant carries its flag, so only SHOW_TAG_IMAGES turns images on.
 */
package sharechat.library.cvo.experiments

/** Whether tag rows show the tag's own image beside its name. */
enum class FmiVariant(val showTagImages: Boolean) {
    SHOW_NONE(false),
    SHOW_TAG_IMAGES(true),
}
