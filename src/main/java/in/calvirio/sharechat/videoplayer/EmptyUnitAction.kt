/*
 * A no-argument callback that does nothing when invoked.
 */
package `in`.calvirio.sharechat.videoplayer

private object EmptyUnitAction : Function0<Unit> {
    override fun invoke() {
    }
}
