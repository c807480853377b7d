package us.zoom.core.helper

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import us.zoom.component.blbase.blcore.IZmBusinessLine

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
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: return false
        return name == context.packageName + ":" + IZmBusinessLine.Meeting.processExtName
    }
}
