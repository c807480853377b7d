/*
 * Zero-argument callback that ignores each call and returns Unit.
 */
package us.zoom.component.features.plist.ui

@Suppress("UNUSED_PARAMETER")
internal object PListHeaderNoOp2 : Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
