/*
 * No-op callback for places that need a () -> Unit.
 */
package us.zoom.component.features.joinflow.waitingroom.ui

private object VideoPlayerEmptyAction : () -> Unit {
    override fun invoke() {
        // Doing nothing here.
    }
}
