/*
 * Shared singleton function value that performs no work when invoked.
 */
package us.zoom.uinova.compose

internal object ComposableSingletonsBaseButtonKt2Lambda4 : Function0<Unit> {
    override fun invoke() {
    }
}
