package us.zoom.component.features.plist.ui

/**
 * Accepts a string, ignores it, and has no effect.
 */
@Suppress("UNUSED_PARAMETER")
internal object PListPanelStringNoOp1 : Function1<String, kotlin.Unit> {
    override fun invoke(p1: String) {
    }
}
