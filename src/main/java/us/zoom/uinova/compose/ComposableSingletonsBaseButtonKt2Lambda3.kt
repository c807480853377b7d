/*
 * Zero-argument callback object; calling invoke returns Unit without effects.
 */
package us.zoom.uinova.compose

internal object ComposableSingletonsBaseButtonKt2Lambda3 : Function0<Unit> {
    override fun invoke() {
    }
}
