/*
 * A shared no-op function object for any `() -> Unit` callback parameter.
 */
package us.zoom.uinova.compose

object CommonElementsEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
