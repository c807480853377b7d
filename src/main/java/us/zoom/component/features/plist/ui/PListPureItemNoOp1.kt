package us.zoom.component.features.plist.ui

@Suppress("UNUSED_PARAMETER")
internal object PListPureItemNoOp1 : Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
