/*
 * Stateless object usable wherever a () -> Unit callback is expected.
 */
package us.zoom.uinova.compose

internal object ComposableSingletonsBaseButtonKt2Lambda2 : Function0<Unit> {
    override fun invoke() {
    }
}
