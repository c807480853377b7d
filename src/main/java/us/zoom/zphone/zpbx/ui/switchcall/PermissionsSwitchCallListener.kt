package us.zoom.zphone.zpbx.ui.switchcall

/**
 * The screen that opens the switch-call sheet: it tells whether a switch must first wait for a
 * permission (the sheet asks with request code 17), and then has the sheet switch the call.
 */
interface PermissionsSwitchCallListener {
    fun hasPermission(requestCode: Int): Boolean
}
