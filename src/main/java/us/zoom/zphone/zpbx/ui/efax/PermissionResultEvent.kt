/*
 * Holds a permission request's code, permissions and grant results as a named EventAction, and
 * hands them to the fragment when run.
 */
package us.zoom.zphone.zpbx.ui.efax

import us.zoom.core.event.EventAction
import us.zoom.core.event.EventUi

class PermissionResultEvent(
    private val requestCode: Int,
    private val permissions: kotlin.Array<String>,
    private val grantResults: kotlin.IntArray
) : EventAction("PBXFaxNewFaxFragmentPermissionResult") {
    override fun run(ui: EventUi) {
        // Only a PBXFaxCreateFragment that is still added receives the result. Any other UI, or a
        // detached fragment, makes this a no-op.
        if (ui is PBXFaxCreateFragment && ui.isAdded) {
            ui.onPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
