package us.zoom.component.blbase.blcore

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import us.zoom.component.blbase.blcore.messenger.BLMessenger
import us.zoom.libtools.ZmBaseApplication

/**
 * The business lines' core, as the meeting's DI container reads it: the channels that hand a
 * command to a business line's service, and the gate that tells whether a line runs in a process
 * of its own.
 */
object BusinessLineManager {

    /** The same object, in the form `BusinessLineManager.instance.featureGate()`. */
    val instance: BusinessLineManager
        get() = this

    private val primary = BusinessLineChannel(foreground = false)
    private val secondary = BusinessLineChannel(foreground = true)
    private val gate = BusinessLineFeatureGate()

    /** Starts a line's service with a command. */
    fun primaryChannel(): BusinessLineChannel = primary

    /** Starts a line's service as a foreground service, for the commands that put it there. */
    fun secondaryChannel(): BusinessLineChannel = secondary

    fun featureGate(): BusinessLineFeatureGate = gate

    private val messengerManager = MessengerManager()

    /** The messenger to the main (PT) side. */
    fun getMessengerManager(): MessengerManager = messengerManager

    /** The same messenger, in the form a line's service reads it (the application has started). */
    fun getMessenger(): BLMessenger = checkNotNull(messengerManager.getMessenger())

    /** The lines' configuration, as a line's connection takes it: the gate above (the connection keeps nothing of it). */
    fun getConfig(): BusinessLineFeatureGate = gate

    private val ptServiceHolder = PTServiceHolder()

    fun getPTServiceHolder(): PTServiceHolder = ptServiceHolder

    private val meetingStateNotifier = MeetingStateNotifier()

    fun getMeetingStateNotifier(): MeetingStateNotifier = meetingStateNotifier
}

/**
 * The main (PT) side's service that a line's process binds to, by class name. Its reader (the PT
 * side) is not in the tree, so nothing is kept.
 */
@Suppress("UNUSED_PARAMETER")
class PTServiceHolder {
    fun setPTServiceName(context: Context, name: String) {
    }
}

/**
 * Whether a meeting is running in the meeting's own process, for the other processes. Its readers
 * are not in the tree, so nothing is kept.
 */
@Suppress("UNUSED_PARAMETER")
class MeetingStateNotifier {
    fun setMeetingActive(active: Boolean) {
    }
}

/** Hands out the messenger once the app has a context (none before the application starts). */
class MessengerManager {
    private var messenger: BLMessenger? = null

    fun getMessenger(): BLMessenger? {
        messenger?.let { return it }
        val context = ZmBaseApplication.getAppContext() ?: return null
        return BLMessenger(context).also { messenger = it }
    }
}

/**
 * Hands a command to a business line's service: the service is started with the command's
 * arguments in its "ARGS_EXTRA" bundle, the command id under "commandType" (as ZmMeetingService
 * reads them).
 */
class BusinessLineChannel(private val foreground: Boolean) {
    fun send(context: Context, serviceClassName: String, commandType: Int, args: Bundle) {
        val extra = Bundle(args).apply { putInt("commandType", commandType) }
        val intent = Intent().setClassName(context, serviceClassName).putExtra("ARGS_EXTRA", extra)
        if (foreground) ContextCompat.startForegroundService(context, intent)
        else context.startService(intent)
    }
}

/**
 * Whether a business line runs in a process of its own: the key is the line's ordinal in
 * IZmBusinessLine, and a line runs apart when the app declares a service in the line's process
 * (":" + its processExtName).
 */
class BusinessLineFeatureGate {
    fun isEnabled(key: Int): Boolean {
        val line = IZmBusinessLine.entries.getOrNull(key) ?: return false
        if (line.processExtName.isEmpty()) return false
        val context = ZmBaseApplication.getAppContext() ?: return false
        val info = try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SERVICES)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        val process = ":" + line.processExtName
        return info.services.orEmpty().any { it.processName?.endsWith(process) == true }
    }
}
