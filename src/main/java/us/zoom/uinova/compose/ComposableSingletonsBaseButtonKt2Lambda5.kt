/*
 * Empty Function0 implementation, so callers can pass a no-op callback.
 */
package us.zoom.uinova.compose

internal object ComposableSingletonsBaseButtonKt2Lambda5 : Function0<Unit> {
    override fun invoke() {
    }
}
