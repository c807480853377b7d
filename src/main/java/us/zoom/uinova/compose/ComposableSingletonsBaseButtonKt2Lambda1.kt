/*
 * Singleton no-argument function whose invoke does nothing when called.
 */
package us.zoom.uinova.compose

internal object ComposableSingletonsBaseButtonKt2Lambda1 : Function0<Unit> {
    override fun invoke() {
    }
}
