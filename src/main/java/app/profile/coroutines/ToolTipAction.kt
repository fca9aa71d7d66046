/*
 * The two choices a user can make on the profile's streak tooltip.
 */
package app.profile.coroutines

/** The actions of the streak tooltip on the profile. */
enum class ToolTipAction {
    KNOW_MORE_BENIFITS,
    CLOSE,
}
