/*
 * Names the three buttons the collaboration preview can report a click on.
 */
package collaborationmodel

/** The buttons of the collaboration request preview. */
enum class CollaborationCta {
    BACK_ARROW,
    ACCEPT,
    DECLINE,
}
