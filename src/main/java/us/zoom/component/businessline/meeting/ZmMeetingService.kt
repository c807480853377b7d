/*
 * Runs the meeting business line as a foreground service. onCreate checks a launch flag in shared
 * state, registers MeetingMessageHandler with the messenger and posts the ongoing notification.
 * Commands arrive in onStartCommand as an int commandType inside the ARGS_EXTRA bundle. They are
 * sent to init, release or leave, or to methods that widen the foreground service type when
 * ZmOsUtils.isAtLeastU() holds. doInitMeeting stores sequence, process id and command line in the
 * meeting info, connects to the PT service and starts the lifecycle manager; losing that
 * connection stops the service. onDestroy releases once, guarded by released, and then ends the
 * whole process.
 */
package us.zoom.component.businessline.meeting

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.IBinder

import androidx.core.app.NotificationCompat

import audioroute.device.bluetooth.BluetoothProfileHandler

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import us.zoom.android.initializaition.InitManager
import us.zoom.apm.apis.XCrashInitTask
import us.zoom.component.blbase.blcore.BusinessLineConnection
import us.zoom.component.blbase.blcore.BusinessLineManager
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.ipc.meeting.Meeting2PTIPCPort
import us.zoom.component.blbase.blcore.notification.NotificationIds
import us.zoom.component.blbase.blcore.utils.SharedStateUtils
import us.zoom.component.businessline.meeting.business.MeetingMessageHandler
import us.zoom.component.businessline.meeting.events.CustomEvent
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.core.helper.Logger2 as ZMLog
import us.zoom.libtools.core.ThreadHelper
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.libtools.utils.ZmPermissionUtil
import us.zoom.libtools.utils.ZmProcessUtils
import us.zoom.videomeetings.R

/**
 * Declared open; exitProcess, removeNotification and showNotification are the open members, so a
 * subclass can replace process exit and notification handling.
 */
open class ZmMeetingService : Service() {

    companion object {
        private const val TAG = "ZmMeetingService"
        private const val CHANNEL_ID = "zoom_service_notification_channel_id"
    }

    /**
     * Set only at the end of releaseMeeting, so a later call (for example a release command
     * followed by onDestroy) returns at once instead of tearing down twice.
     */
    private var released = false

    /**
     * Connection to the PT service, keyed by the Meeting enum ordinal; it is connected in
     * doInitMeeting and disconnected in releaseMeeting.
     */
    private val businessLine =
        BusinessLineConnection(IZmBusinessLine.Meeting.ordinal, BusinessLineManager.getConfig())

    override fun onBind(intent: Intent?): IBinder {
        logMessage("onBind")
        // Clients get the messenger binder for the Meeting ordinal, the same key the handler is
        // registered under in onCreate.
        return BusinessLineManager.getMessenger().getBinder(IZmBusinessLine.Meeting.ordinal)
    }

    override fun onCreate() {
        logMessage("onCreate")
        val context = applicationContext
        // 启动校验：未经合法流程拉起的服务1秒后停止
        if (!isMeetingLegal(context)) {
            logMessage("onCreate: illegal service, stop it in 1s")
            MeetingComponent.mainScope.launch {
                delay(1000L)
                stopSelf()
            }
        } else {
            // Clearing the flag after a legal start means a later creation without a freshly
            // written flag is treated as illegal.
            SharedStateUtils.remove(context, "meeting_legal")
        }

        super.onCreate()

        BusinessLineManager.getMessenger()
            .register(context, IZmBusinessLine.Meeting.ordinal, MeetingMessageHandler())
        // Runs on both branches, so startForeground is called even for a service that is about to
        // stop itself.
        showNotification()
    }

    override fun onDestroy() {
        logMessage("onDestroy")
        super.onDestroy()
        releaseMeeting()
        // releaseMeeting is a no-op if a release command already ran; exitProcess then ends the
        // process with status 0, so nothing after this point runs.
        exitProcess()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logMessage("onStartCommand")
        // A null intent or a missing bundle gives an empty Bundle, so commandType becomes -1 and
        // no branch below matches.
        val args = intent?.getBundleExtra("ARGS_EXTRA") ?: Bundle()
        val commandLine = args.getString("ARG_COMMAND_LINE").orEmpty()
        val ptServiceName =
            args.getString("ARG_PT_SERVICE_NAME").orEmpty()
        val uiMode = args.getInt(
            "ARG_MEETING_UI_MODE",
            -1
        )

        val commandType = args.getInt("commandType", -1)
        val extraLibs = args.getStringArrayList("ARG_MEETING_EXTRA_LIBS") ?: emptyList()

        // Codes are read from ZmMeetingCtrl on each call. Both microphone commands take the same
        // path, and the two connected-device commands differ only in whether a Bluetooth scan
        // follows.
        if (commandType == ZmMeetingCtrl.commandInitMeeting()) {
            doInitMeeting(commandLine, ptServiceName, uiMode, extraLibs)
        } else if (commandType == ZmMeetingCtrl.commandReleaseMeeting()) {
            releaseMeeting()
        } else if (commandType == ZmMeetingCtrl.commandLeaveMeeting()) {
            leaveMeeting()
        } else if (commandType == ZmMeetingCtrl.commandShowNotification() || commandType == ZmMeetingCtrl.commandHideNotification()) {
            // nothing to do for these commands
        } else if (commandType == ZmMeetingCtrl.commandStartMediaProjection()) {
            setMediaProjectionForeground(true, args)
        } else if (commandType == ZmMeetingCtrl.commandStopMediaProjection()) {
            setMediaProjectionForeground(false, args)
        } else if (commandType == ZmMeetingCtrl.commandAddMicrophone()) {
            addMicrophoneForeground()
        } else if (commandType == ZmMeetingCtrl.commandRequestMicrophone()) {
            addMicrophoneForeground()
        } else if (commandType == ZmMeetingCtrl.commandAddConnectedDeviceAndScan()) {
            addConnectedDeviceForeground(true)
        } else if (commandType == ZmMeetingCtrl.commandAddConnectedDevice()) {
            addConnectedDeviceForeground(false)
        }

        // START_NOT_STICKY: after the process is killed, the system does not recreate the service
        // with a null intent.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        logMessage("onTaskRemoved, intent=" + rootIntent)
        super.onTaskRemoved(rootIntent)
        // The root counts as a launcher entry only when the action is MAIN and the categories
        // include LAUNCHER; a null category set counts as false.
        val isLauncherIntent = rootIntent?.action == Intent.ACTION_MAIN
                && (rootIntent.categories?.contains(Intent.CATEGORY_LAUNCHER) ?: false)
        val isMeetingIntent =
            ZmMainMeetingActivity::class.java.name == rootIntent?.component?.className
        logMessage("onTaskRemoved, isLauncherIntent=$isLauncherIntent, isMeetingIntent=$isMeetingIntent")
        // 从Launcher/Meeting任务后台划掉App，直接结束会议
        if (isLauncherIntent || isMeetingIntent) {
            stopSelf()
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        logMessage("onUnbind")
        return super.onUnbind(intent)
    }

    private fun doInitMeeting(
        commandLine: String,
        ptServiceName: String,
        uiMode: Int,
        extraLibs: List<String>
    ) {
        ZMLog.i(TAG, "doInitMeeting called, commandLine=$commandLine, ptServiceName=$ptServiceName")
        // 设置UI模式
        MeetingComponent.setUIMode(uiMode)
        // The stored PT service name is the same one passed to businessLine.connect below.
        BusinessLineManager.getPTServiceHolder().setPTServiceName(applicationContext, ptServiceName)
        // Paired with setMeetingActive(false) in releaseMeeting under the same config check.
        if (MeetingComponent.getCore().getAppCore().getConfig().isEnabled()) {
            BusinessLineManager.getMeetingStateNotifier().setMeetingActive(true)
        }

        // The value is -1 when the messenger has no sequence for the Meeting ordinal; it goes both
        // into the meeting info and into Meeting2PTIPCPort.
        val blSeq = BusinessLineManager.getMessenger().getBusinessLineSeq(IZmBusinessLine.Meeting.ordinal) ?: -1
        val processId = ZmProcessUtils.getProcessId(this, packageName)
        MeetingComponent.getCore().getAppCore().getMeetingInfo().also {
            it.setBusinessLineSeq(blSeq)
            it.setProcessId(processId)
            it.setCommandLine(commandLine)
        }
        Meeting2PTIPCPort.getInstance().initialize(blSeq)

        businessLine.connect(
            applicationContext,
            ptServiceName,
            { name, service ->
                onPTServiceConnected(name, service)
            },
            { name ->
                onPTServiceDisconnected(name)
            }
        )

        // Started straight after connect is requested; nothing waits for onPTServiceConnected,
        // which only logs.
        MeetingComponent.container.lifecycleMgrOrDefault.initMeeting(commandLine, extraLibs)

        // Registers the xCrash init task on the InitManager named mainboardInited, using
        // ThreadHelper's scheduler, then starts it.
        InitManager.getInstance(applicationContext, "mainboardInited").apply {
            addTask(
                "xCrashInit",
                XCrashInitTask(applicationContext, ThreadHelper.scheduler())
            )

            startInit(false)
        }
    }

    private fun onPTServiceConnected(name: ComponentName?, service: IBinder?) {
        logMessage("onPTServiceConnected")
    }

    private fun onPTServiceDisconnected(name: ComponentName?) {
        logMessage("onPTServiceDisconnected")
        // Losing the PT connection stops this service; onDestroy then releases the meeting and
        // exits the process.
        stopSelf()
    }

    private fun setMediaProjectionForeground(start: Boolean, args: Bundle) {
        if (ZmOsUtils.isAtLeastU()) {
            // getCurrentForegroundServiceType already sets or clears the projection bit from share
            // state; this branch overrides it. Example: a current value of MEDIA_PLAYBACK with
            // start=true gives MEDIA_PLAYBACK|MEDIA_PROJECTION, and stop clears only the
            // projection bit.
            var foregroundServiceType = getCurrentForegroundServiceType()
            if (start) {
                foregroundServiceType = foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
            } else {
                foregroundServiceType =
                    foregroundServiceType and ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION.inv()
            }
            logMessage("doMediaProjection, start=$start, foregroundServiceType=$foregroundServiceType")
            // If no notification can be built, the foreground type is left unchanged.
            buildNotification()?.also {
                startForeground(NotificationIds.getMeetingNotificationId(), it, foregroundServiceType)
            }
        }
        // ServiceStarted carries the caller's commandRequestId (-1 if absent). It is emitted on
        // every OS version, even where startForeground was skipped.
        if (start) {
            val commandRequestId = args.getInt(
                "commandRequestId",
                -1
            )
            MeetingComponent.eventBus
                .emitCustomEventInScope(MeetingComponent.mainScope, CustomEvent.ServiceStarted(commandRequestId))
        }
    }

    private fun addMicrophoneForeground() {
        if (ZmOsUtils.isAtLeastU()) {
            // Without RECORD_AUDIO the foreground type is left as it is.
            if (ZmPermissionUtil.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                var foregroundServiceType = getCurrentForegroundServiceType()
                foregroundServiceType =
                    foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                logMessage("doAddMicrophoneType, foregroundServiceType=$foregroundServiceType")
                buildNotification()?.also {
                    // If starting with the microphone bit throws, the service is restarted with
                    // MEDIA_PLAYBACK alone, which drops every other bit, projection included.
                    try {
                        startForeground(
                            NotificationIds.getMeetingNotificationId(),
                            it,
                            foregroundServiceType
                        )
                    } catch (exception: Exception) {
                        startForeground(
                            NotificationIds.getMeetingNotificationId(),
                            it,
                            getFallbackForegroundServiceType()
                        )
                    }
                }
            }
        }
    }

    private fun addConnectedDeviceForeground(isNeedScanBtDevice: Boolean) {
        if (ZmOsUtils.isAtLeastU()) {
            if (ZmPermissionUtil.hasPermission(this, Manifest.permission.BLUETOOTH_CONNECT)) {
                var foregroundServiceType = getCurrentForegroundServiceType()
                foregroundServiceType =
                    foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
                logMessage("doAddConnectedDeviceType, isNeedScanBtDevice=$isNeedScanBtDevice, foregroundServiceType=$foregroundServiceType")
                buildNotification()?.also {
                    try {
                        startForeground(
                            NotificationIds.getMeetingNotificationId(),
                            it,
                            foregroundServiceType
                        )
                    } catch (exception: Exception) {
                        startForeground(
                            NotificationIds.getMeetingNotificationId(),
                            it,
                            getFallbackForegroundServiceType()
                        )
                    }
                    // The scan runs only after one of the startForeground calls returns, and is
                    // skipped when no notification could be built.
                    if (isNeedScanBtDevice) {
                        BluetoothProfileHandler.getInstance().scanDevices()
                    }
                }
            }
        }
    }

    private fun isMeetingLegal(appCtx: Context): Boolean {
        // True only when the stored string equals its own key, so a missing or different value
        // fails.
        return SharedStateUtils.getString(appCtx, "meeting_legal") == "meeting_legal"
    }

    private fun logMessage(log: String) {
        // Appending this lets log lines from different service instances be told apart.
        ZMLog.i(TAG, "$log, this=$this")
    }

    private fun leaveMeeting() {
        logMessage("doLeaveMeeting")
        MeetingUtils.leaveMeeting()
    }

    private fun releaseMeeting() {
        // stopSelf below later triggers onDestroy, which calls this again; the flag makes that
        // second call return at once.
        if (released) return
        logMessage("doReleaseMeeting")
        removeNotification()
        if (MeetingComponent.getCore().getAppCore().getConfig().isEnabled()) {
            BusinessLineManager.getMeetingStateNotifier().setMeetingActive(false)
        }
        MeetingComponent.container.lifecycleMgrOrDefault.releaseMeeting()
        MeetingComponent.reset()
        businessLine.disconnect(applicationContext)
        BusinessLineManager.getMessenger().unregister(applicationContext, IZmBusinessLine.Meeting.ordinal)
        // Clears the shared-state entries for the meeting process id and the ready flag.
        SharedStateUtils.remove(applicationContext, "meeting_process_id")
        SharedStateUtils.remove(applicationContext, "meeting_ready")
        stopSelf()
        released = true
    }

    private fun getFallbackForegroundServiceType(): Int {
        // Used only when startForeground with the microphone or connected-device type throws.
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
    }

    fun getCurrentForegroundServiceType(): Int {
        // Starts from the types the service currently runs with and always adds MEDIA_PLAYBACK.
        // Example: a current value of 0 while not sharing yields MEDIA_PLAYBACK alone.
        var foregroundServiceType = this.foregroundServiceType
        foregroundServiceType = foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        // media projection type follows the current screen share state
        foregroundServiceType =
            if (MeetingComponent.getShareState().isSharing()) foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION else foregroundServiceType and ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION.inv()
        logMessage("getCurrentForegroundServiceType foregroundServiceType=$foregroundServiceType")
        return foregroundServiceType
    }

    open fun exitProcess() {
        // Ends the whole runtime with status 0, not just this service.
        Runtime.getRuntime().exit(0)
    }

    open fun removeNotification() {
        // Returns silently when no NotificationManager is available; a failing cancel is only
        // logged.
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            ?: return
        try {
            nm.cancel(NotificationIds.getMeetingNotificationId())
        } catch (e: Exception) {
            ZMLog.e(TAG, "removeNotification failed, MEETING_NOTIFICATION_ID")
        }
    }

    open fun showNotification() {
        ZMLog.i(TAG, "showNotification called")
        buildNotification()?.also {
            ZMLog.i(TAG, "got notification")
            if (ZmOsUtils.isAtLeastU()) {
                // When isAtLeastU() holds, the three-argument form passes the current type set;
                // otherwise the two-argument form is used.
                startForeground(NotificationIds.getMeetingNotificationId(), it, getCurrentForegroundServiceType())
            } else {
                startForeground(NotificationIds.getMeetingNotificationId(), it)
            }
        }
    }

    private fun buildNotification(): Notification? {
        val notificationTitle = getString(R.string.zm_app_name_in_app_675433)
        val notificationContent = getString(R.string.zm_msg_conf_in_progress)
        val notificationIcon = R.drawable.meeting_notification_icon
        val color = getColor(R.color.zm_v1_gray_B200)

        var builder: NotificationCompat.Builder
        // The channel is created once with low importance and no badge. If the NotificationManager
        // is unavailable this returns null, and every caller then skips startForeground.
        if (ZmOsUtils.isAtLeastO()) {
            (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.let { nm ->
                var notificationChannel = nm.getNotificationChannel(CHANNEL_ID)
                if (notificationChannel == null) {
                    notificationChannel = NotificationChannel(
                        CHANNEL_ID,
                        resources.getString(R.string.zm_service_notification_channel_name_43235),
                        NotificationManager.IMPORTANCE_LOW
                    )
                    if (notificationChannel.canShowBadge()) {
                        notificationChannel.setShowBadge(false)
                    }
                    nm.createNotificationChannel(notificationChannel)
                }
            } ?: return null
            builder = NotificationCompat.Builder(this, CHANNEL_ID)
        } else {
            builder = NotificationCompat.Builder(this)
        }

        builder = builder.apply {
            // When is 0, the notification is ongoing, is not auto-cancelled, and alerts only once.
            setWhen(0)
            setAutoCancel(false)
            setOngoing(true)
            setOnlyAlertOnce(true)
            setColor(color)
            setContentTitle(notificationTitle)
            setContentText(notificationContent)
            setSmallIcon(notificationIcon)
        }

        return builder.build()
    }
}
