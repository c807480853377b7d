package us.zoom.libtools.utils

import android.content.pm.ApplicationInfo
import us.zoom.bridge.ServiceBridge
import us.zoom.libtools.ZmBaseApplication
import us.zoom.module.api.IMainService

/**
 * The client's runtime state as the phone and meeting parts read it.
 */
object Logs {

    /**
     * Whether the client engine is up (its mainboard initialized), so that the parts may create
     * their native modules over it.
     */
    @JvmStatic
    fun isEnabled(): Boolean =
        ServiceBridge.getInstance().getService(IMainService::class.java)?.isMainBoardInitialized == true

    /** Whether the app is a debug build (debuggable), where the meeting logs more. */
    @JvmStatic
    fun isDebugMode(): Boolean {
        val flags = ZmBaseApplication.getAppContext()?.applicationInfo?.flags ?: return false
        return flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /** The app's version name as the package manager has it; empty when it cannot be read. */
    @JvmStatic
    fun getClientVersionName(): String {
        val context = ZmBaseApplication.getAppContext() ?: return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }
}
