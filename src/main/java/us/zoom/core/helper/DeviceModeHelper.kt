package us.zoom.core.helper

import android.os.Process
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.libtools.utils.ZmProcessUtils

/**
 * What the current process is.
 */
object DeviceModeHelper {

    /**
     * Whether this code runs in the meeting process (package name + ":conf", as
     * VideoBoxApplication.isConfProcessRunning names it); false when the context is not set yet.
     */
    @JvmStatic
    fun isMeetingProcess(): Boolean {
        val context = AppContextHelper.getAppContext() ?: return false
        return ZmProcessUtils.getProcessId(
            context, context.packageName + ":" + IZmBusinessLine.Meeting.processExtName
        ) == Process.myPid()
    }
}
