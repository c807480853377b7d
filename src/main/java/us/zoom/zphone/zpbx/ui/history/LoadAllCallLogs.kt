/*
 * A suspending extension that returns whatever list the call log view's getAllCallLogs yields.
 */
package us.zoom.zphone.zpbx.ui.history

import us.zoom.zphone.zpbx.history.CallLogBean
import us.zoom.zphone.zpbx.history.CmmCallLogView

suspend fun CmmCallLogView.loadAllCallLogs(): List<CallLogBean> = getAllCallLogs()
