/*
 * Runs the meeting process's lifecycle for the current conference instance. initMeeting starts the
 * native loaders and SDK holders, installs sound files, hands an XML module list and the command
 * line to the mainboard, starts a periodic idle-message loop and moves the state from Idle through
 * Preparing to Prepared. releaseMeeting stops the loop and tears those pieces down again. In
 * between, a conference event sink turns native status callbacks into per-instance states kept in
 * a concurrent map, and each real change is passed to the meeting info agent. A leave result
 * recorded for the main instance is consumed once, at the end of release, to broadcast a
 * show-end-message request.
 */
package us.zoom.component.businessline.meeting.lifecycle

import android.app.Activity
import android.content.Context
import android.util.SparseArray
import android.util.Xml
import com.belrozo.cmmlib.Logger
import com.belrozo.cmmlib.ZoomAppPropData
import com.belrozo.videobox.config.ConfigForVCode
import com.belrozo.videobox.util.ResourceInstallUtils
import com.belrozo.videobox.util.ZMAppPropDataHelper
import com.belrozo.videobox.util.ZMPolicyDataHelper
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import us.zoom.common.render.units.ShareWindowMgr
import us.zoom.common.render.views.RenderViewManager
import us.zoom.component.blbase.blcore.BusinessLineManager
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineIPCMode
import us.zoom.component.blbase.blcore.messenger.IZmBusinessLineThreadMode
import us.zoom.component.blbase.blcore.messenger.messages.platform.ActionEndMeetingMsgParam
import us.zoom.component.blbase.blcore.messenger.messages.platform.IZmPTAwareMessage
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.ZmMainMeetingActivity
import us.zoom.component.businessline.meeting.api.LifecycleManager
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.api.terminateMeeting
import us.zoom.component.businessline.meeting.api.enums.IZmMeetingState
import us.zoom.component.businessline.meeting.utils.EmojiAnimationLookup
import us.zoom.component.businessline.meeting.utils.MeetingStateHelper
import us.zoom.component.businessline.meeting.utils.MeetingUtils
import us.zoom.component.clientbase.uicore.activity.ZmBLLaunchingActivity
import us.zoom.component.clientbase.uicore.activity.ZmBLLeavingActivity
import us.zoom.component.sdk.commonsdk.AppContextHolder
import us.zoom.component.sdk.loader.ContextProvider
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.core.helper.LogHelper
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.LocaleUtils
import us.zoom.libtools.utils.Logs
import us.zoom.libtools.utils.MessageSerializer
import us.zoom.videomeetings.R

/**
 * Lifecycle manager whose state gates its public calls: initMeeting acts only from Idle, and
 * releaseMeeting acts only from Prepared through Leaved, so repeated or out-of-order calls are
 * ignored.
 */
class ZmMeetingLifecycleMgr(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus
) : LifecycleManager {

    /**
     * Resolved once, when the object is built, through MeetingSdkHolder rather than the injected
     * sdk. It is the key for the init and release states and the instance the idle loop dispatches
     * for.
     */
    private val currentConfInst: ConfInstInfo =
        MeetingSdkHolder.getMeetingApi().getMeetingModule().getCurrentConfInst()

    /**
     * Per-instance states. Conference callbacks may write entries for instances other than
     * currentConfInst.
     */
    private val curStates =
        ConcurrentHashMap<ConfInstInfo, IZmMeetingState>()

    /**
     * Handle of the running idle loop, or null when none is running. startMsgLoop cancels the old
     * job before replacing it, so only one loop is tracked.
     */
    private var msgLoopJob: Job? = null

    /**
     * Leave result stored by processCommonLeaved for the main instance. askPtShowMeetingEndMsg
     * reads it and clears it, so each value is used at most once.
     */
    private var endReason: Long? = null

    /**
     * Reading has a side effect: computeIfAbsent stores Idle for an instance not yet seen, so the
     * first lookup of any instance both returns Idle and records it.
     */
    private fun getCurState(info: ConfInstInfo): IZmMeetingState {
        return curStates.computeIfAbsent(info) { IZmMeetingState.Idle }
    }

    /**
     * The old state is read before the write, which stores Idle first for a new instance. The
     * agent is told only on a real change: going from Idle to Preparing reports (info, Idle,
     * Preparing), while setting Ready twice only logs the second time.
     */
    private fun setCurState(info: ConfInstInfo, state: IZmMeetingState) {
        val oldState = getCurState(info)
        Logger2.info(
            TAG,
            "setCurState called, state will change from $oldState to $state, info=$info"
        )
        curStates[info] = state
        if (oldState != state) {
            MeetingComponent.container.meetingInfoAgent
                .onMeetingStateChanged(info, oldState, state)
        }
    }

    /**
     * Wall-clock timing of block. With the default threshold of 0, every call logs, because
     * exectime is never negative. With threshold 300, a run of 120 ms returns 120 without logging.
     * An exception from block passes through and nothing is logged.
     */
    private fun measureTime(
        desc: String, threshold: Long = 0, block: () -> Unit
    ): Long {
        val start = System.currentTimeMillis()
        block()
        val exectime = System.currentTimeMillis() - start
        if (exectime >= threshold) {
            Logger2.info(
                TAG, "$desc: exectime=${exectime}ms, threshold=${threshold}ms"
            )
        }
        return exectime
    }

    /**
     * Called in initMeeting only after initMainboard. The Kotlin-side loggers are pointed at the
     * native logger only in debug mode, but native logging is enabled and started in every mode.
     */
    private fun setupNativeLog() {
        val log = Logger.getInstance()
        log.setProcessTypeName("Meeting")
        if (Logs.isDebugMode()) {
            Logger2.setLogger(log)
            LogHelper.setLogger(log)
        }
        log.setEnabled(true)
        log.setLevel(2)
        log.startNativeLog(true)
    }

    /**
     * Maps raw resource ids to the file names they are installed as. SparseArray keeps its keys
     * sorted, so installation runs in ascending resource id order, and a repeated id would
     * overwrite the earlier name.
     */
    private fun loadResources() {
        val configForVCode = ConfigForVCode.readCurrentConfig(appCtx)
        val fileList = SparseArray<String>()
        fileList.put(R.raw.zm_dingdong, "dingdong.pcm")
        fileList.put(R.raw.zm_leave, "leave.pcm")
        fileList.put(R.raw.zm_waiting_room_ding, "wr_ding.pcm")
        fileList.put(R.raw.zm_dingdong1, "dingdong1.pcm")
        fileList.put(R.raw.zm_record_start, "record_start.pcm")
        fileList.put(R.raw.zm_record_stop, "record_stop.pcm")
        fileList.put(R.raw.zm_archival, "archival.pcm")
        fileList.put(R.raw.zm_meeting_raisehand_chime, "meeting_raisehand_chime.pcm")
        fileList.put(R.raw.zm_meeting_chat_chime, "meeting_chat_chime.pcm")
        fileList.put(R.raw.zm_emoji_audio_clap_high, "clap-high.pcm")
        fileList.put(R.raw.zm_emoji_audio_clap_medium, "clap-medium.pcm")
        installResource(configForVCode, fileList)
    }


    /**
     * The config object keeps the names of files already installed, and that flag is passed to
     * installRawResource for each file. A name is added only when the install call returns true
     * and the name is not already listed. A failed install leaves the list as it was, so the next
     * run tries again with installed set to false.
     */
    private fun installResource(configForVCode: ConfigForVCode, fileList: SparseArray<String>) {
        Logger2.info(TAG, "installResource called")
        // An empty map returns before anything is saved. Otherwise the config is saved even when
        // no name was added.
        if (fileList.size() == 0) {
            Logger2.info(TAG, "installResource returned, fileList is empty")
            return
        }
        var installResFileNameList = configForVCode.getmInstallResFileNameList()
        // A fresh list is stored back into the config right away, so the names added below go into
        // the same list that is saved.
        if (installResFileNameList == null) {
            installResFileNameList = arrayListOf()
            configForVCode.setmInstallResFileNameList(installResFileNameList)
        }
        for (i in 0 until fileList.size()) {
            val resId = fileList.keyAt(i)
            val fileName = fileList.valueAt(i)
            val installed = installResFileNameList.contains(fileName)
            if (ResourceInstallUtils.installRawResource(
                    appCtx,
                    resId, fileName, installed
                )
            ) {
                if (!installed) {
                    installResFileNameList.add(fileName)
                }
            }
        }
        configForVCode.setmInstallResFileNameList(installResFileNameList)
        configForVCode.save()
    }

    /**
     * Resets the emoji animation lookup and sends the current locale to the meeting service as
     * "language-country", for example "en-US" for English in the United States.
     */
    private fun updateLanguage() {
        EmojiAnimationLookup.initialize()
        val info = sdk.getMeetingApi().getMeetingModule().getCurrentConfInst()
        val service = sdk.getMeetingApi().getMeetingModule().getMeetingService()
        val locale = LocaleUtils.getLocale()
        service.setLanguage(info, locale.language + "-" + locale.country)
        sdk.getMeetingApi().getMeetingModule().getConfigService()
    }

    private fun initCamera() {
        Logger2.info(TAG, "initCamera called")
        MeetingComponent.getManagers()
            .getDeviceManager()
            .getCameraManager().init(true)
    }

    private fun initAudio() {
        Logger2.info(TAG, "initAudio called")
        ZMPolicyDataHelper.getInstance().setBoolean(338, false)
    }

    /**
     * The loop runs on the component's work scope, not on mainScope. The service is fetched again
     * on every pass, and the dispatch always targets currentConfInst.
     */
    private fun startMsgLoop() {
        Logger2.info(TAG, "startMsgLoop called")
        //清理
        msgLoopJob?.cancel()
        //开启新的
        msgLoopJob = MeetingComponent.getWorkScope().launch {
            // isActive is checked before each pass. Cancellation also ends the loop while it waits
            // in delay, because delay is a suspending call that can be cancelled.
            while (isActive) {
                val start = System.currentTimeMillis()
                val service = MeetingSdkHolder.getMeetingApi().getMeetingModule().getMeetingService()
                service.dispatchIdleMsg(currentConfInst)

                val exectime = System.currentTimeMillis() - start
                // DISPATCH_THRESHOLD is used twice here: as the cutoff for logging a slow dispatch
                // and as the target period of the loop.
                if (exectime >= DISPATCH_THRESHOLD) {
                    Logger2.info(
                        TAG,
                        "MeetingDispatchIdleMsg: exectime=${exectime}ms, threshold=${DISPATCH_THRESHOLD}ms"
                    )
                }

                // wait for the rest of the dispatch period, at least 50ms
                val delayTime = maxOf(50L, DISPATCH_THRESHOLD - exectime)

                // Worked periods: a 100 ms dispatch waits 200 ms; a 280 ms dispatch waits max(50,
                // 20), which is 50 ms; a 400 ms dispatch gives a negative remainder, so it also
                // waits 50 ms.
                kotlinx.coroutines.delay(delayTime)
            }

        }
    }

    private fun stopMsgLoop() {
        //清理
        Logger2.info(TAG, "stopMsgLoop called")
        // When no loop is running, this only logs, and the field stays null.
        msgLoopJob?.cancel()
        msgLoopJob = null
    }

    /**
     * Acts only while the current instance is Idle. After releaseMeeting the state is Released, so
     * a second initMeeting on the same manager does nothing.
     */
    override fun initMeeting(commandLine: String, extraLibs: List<String>) {
        val curState = getCurState(currentConfInst)
        Logger2.info(
            TAG, "initMeeting called, commandLine=$commandLine, curState=$curState"
        )
        if (curState == IZmMeetingState.Idle) {
            // Preparing is stored before any work starts, so a call that re-enters initMeeting
            // during startup sees a state other than Idle and returns. If any step below throws,
            // the state stays Preparing.
            setCurState(currentConfInst, IZmMeetingState.Preparing)

            // 初始化so加载器
            measureTime("ZmLoaderMgr.initialize") {
                ContextProvider.initialize()
            }
            // 初始化meeting组件:so加载
            val isNeonSupported = ContextProvider.getLoader().isNeonSupported
            measureTime("ZmMeetingSDKMgr.initialize") {
                MeetingSdkHolder.initialize(isNeonSupported)
            }

            measureTime("ZmCommonSDKMgr.initialize") {
                AppContextHolder.initialize()
            }

            measureTime("load extra libs") {
                // Each name goes to System.loadLibrary, which throws UnsatisfiedLinkError if the
                // library is missing. That error aborts the rest of the startup.
                extraLibs.forEach { System.loadLibrary(it) }
            }

            measureTime("loadResources") {
                loadResources()
            }

            val packageName = appCtx.getPackageName()
            // If serialization fails, configData is an empty array, and initMainboard still runs
            // with it.
            val configData = getMeetingConfig(isNeonSupported)
            val cmdLine = "mainboard $commandLine"
            // "mainboard" becomes the first argument, and any run of whitespace separates the
            // rest. For example, a commandLine of "-a  -b" gives ["mainboard", "-a", "-b"].
            val args = cmdLine.split("\\s+".toRegex()).toTypedArray()
            measureTime("initMainboard") {
                ContextProvider.getLoader()
                    .initMainboard(
                        packageName, "zVideoApp", configData, args, 2
                    )
            }
            // Both ready flags are set only after the mainboard has started.
            ZoomAppPropData.setIsReady(true)
            ZMAppPropDataHelper.getInstance().setReady(true)

            // native log
            setupNativeLog()
            // check camera
            initCamera()
            // check audio
            initAudio()
            // 设置语言
            updateLanguage()

            // The sink is registered after the mainboard starts, so conference events raised
            // before this line never reach the handlers below.
            sdk.getSinkApi().getMeetingSink().observe(confEventSink)

            MeetingComponent.getManagers()
                .getDeviceManager()
                .onMeetingPrepared()

            // The idle loop starts before Prepared is stored, so releaseMeeting, which requires at
            // least Prepared, always finds a loop to stop.
            startMsgLoop()

            setCurState(currentConfInst, IZmMeetingState.Prepared)

            //初始化起一个activity
            if (!MeetingComponent.getCustomOptions()
                    .getBoolean(
                        "custom_key_ignore_main_activity", false
                    )
            ) {
                // Skipped when the custom option "custom_key_ignore_main_activity" is true.
                // Otherwise the launching activity is asked to open mainActivityClass.
                ZmBLLaunchingActivity.startAction(
                    appCtx, "action_launch_bl_activity",
                    activityClass = mainActivityClass()
                )
            }
        }
    }

    /**
     * An instance that has never been seen returns Idle and is added to the map with that state.
     */
    override fun getMeetingState(info: ConfInstInfo): IZmMeetingState {
        return getCurState(info)
    }

    override fun releaseMeeting() {
        val curState = getCurState(currentConfInst)
        Logger2.info(
            TAG, "releaseMeeting called, curState=$curState"
        )
        // The check uses enum ordinals: any state from Prepared to Leaved, both included, may be
        // released. A state outside that range makes the call do nothing.
        if (curState.ordinal >= IZmMeetingState.Prepared.ordinal && curState.ordinal <= IZmMeetingState.Leaved.ordinal) {
            // Releasing is stored first, which takes the state out of the allowed range, so a
            // nested call does nothing.
            setCurState(currentConfInst, IZmMeetingState.Releasing)
            val meetingApi = sdk.getMeetingApi()
            val module = meetingApi.getMeetingModule()
            // The service and instance are fetched here, before the holders below are
            // uninitialized.
            val info = module.getCurrentConfInst()
            val service = module.getMeetingService()
            // The idle loop stops before anything it dispatches to is released.
            stopMsgLoop()
            RenderViewManager.getInstance().release()
            ShareWindowMgr.getInstance().release()
            // sdk uninitialize
            service.releaseConfInst(info)
            // The conference instance is released before the mainboard stops. ContextProvider,
            // which initMeeting set up first, is uninitialized last.
            ContextProvider.getLoader().stopMainboard()
            ContextProvider.getLoader().unloadMainboard(2)
            MeetingSdkHolder.uninitialize()
            AppContextHolder.uninitialize()
            ContextProvider.uninitialize()
            MeetingComponent.getManagers()
                .getDeviceManager()
                .onMeetingReleased()

            // The sink is removed only after teardown, so events raised during teardown still
            // reach the handlers.
            sdk.getSinkApi().getMeetingSink().unobserve(confEventSink)
            setCurState(currentConfInst, IZmMeetingState.Released)
            ZmBLLeavingActivity.startAction(
                appCtx, "action_finish"
            )
            // Runs after Released is stored and the leaving activity has been asked to finish.
            askPtShowMeetingEndMsg()
        }

    }

    /**
     * Consumes endReason once. Null means nothing to do. The field is cleared before the filter,
     * so a value that is filtered out is also dropped.
     */
    private fun askPtShowMeetingEndMsg() {
        val reason = endReason
        if (reason != null) {
            // reset end reason
            endReason = null
            // Only 1, 2, 3, 4, 6, 7 and 9 through 16 continue. For example, 5, 8 or 0 return
            // without sending anything.
            if (reason != 1L &&
                reason != 3L &&
                reason != 6L &&
                reason != 9L &&
                reason != 13L &&
                reason != 10L &&
                reason != 11L &&
                reason != 2L &&
                reason != 12L &&
                reason != 14L &&
                reason != 4L &&
                reason != 7L &&
                reason != 15L &&
                reason != 16L
            ) {
                return
            }
            val messenger = BusinessLineManager.getMessengerManager().getMessenger()
            // With no messenger, nothing is sent, but the reason has already been cleared.
            if (messenger != null) {
                Logger2.info(
                    TAG,
                    "Ask PT to show meeting end message"
                )
                val curInfo = sdk.getMeetingApi().getMeetingModule().getCurrentConfInst()
                val service = sdk.getMeetingApi().getMeetingModule().getMeetingService()
                val configService = sdk.getMeetingApi().getMeetingModule().getConfigService()
                // Carries the reason together with the end info and the two end-message config
                // values for the current instance. It is serialized and broadcast in main-thread
                // mode.
                var actionMsgParam = ActionEndMeetingMsgParam(reason,
                    service.getMeetingEndInfo(curInfo), configService.getEndMsgConfig(curInfo), configService.getEndMsgOption(curInfo))
                messenger.sendMessage(
                    IZmBusinessLine.Meeting.ordinal,
                    "showMeetingEndMsg", IZmPTAwareMessage.ACTION_SHOW_MEETING_END_MSG.ordinal,
                    MessageSerializer.serialize(
                        actionMsgParam
                    ),
                    IZmBusinessLineIPCMode.Broadcast.ordinal,
                    IZmBusinessLineThreadMode.Main.ordinal
                )
            }
        }
    }

    /**
     * Public, so callers can find the same activity class that initMeeting launches.
     */
    fun mainActivityClass(): Class<out Activity> = ZmMainMeetingActivity::class.java

    /**
     * Builds an XML document in memory with one app element holding module elements in a fixed
     * order. The bytes are returned on success. Any exception is logged and an empty array is
     * returned, and the partial output is discarded.
     */
    private fun getMeetingConfig(isNeonSupported: Boolean): ByteArray {
        Logger2.info(
            TAG,
            "getMeetingConfig called, isNeonSupported=$isNeonSupported"
        )
        val xmlSerializer = Xml.newSerializer()
        val outputStream = ByteArrayOutputStream()

        try {
            xmlSerializer.setOutput(outputStream, "utf-8")
            // The standalone flag makes the XML declaration say standalone="yes".
            xmlSerializer.startDocument("utf-8", true)

            xmlSerializer.startTag(null, "app")

            xmlSerializer.attribute(null, "name", "zVideo")
            xmlSerializer.attribute(null, "version", "1.1")

            xmlSerializer.startTag(null, "module")
            xmlSerializer.attribute(null, "name", "zVideoApp")
            xmlSerializer.attribute(null, "version", "2.0")
            xmlSerializer.attribute(null, "type", "App")
            xmlSerializer.endTag(null, "module")

            xmlSerializer.startTag(null, "module")
            xmlSerializer.attribute(null, "name", "zVideoUI")
            xmlSerializer.attribute(null, "version", "2.0")
            xmlSerializer.attribute(null, "type", "UI")
            xmlSerializer.endTag(null, "module")

            xmlSerializer.startTag(null, "module")
            xmlSerializer.attribute(null, "name", "zNet")
            xmlSerializer.attribute(null, "version", "1.0")
            // zNet and the four modules after it declare the IdleHandler capability. None of the
            // later modules do.
            xmlSerializer.attribute(null, "caps", "IdleHandler")
            xmlSerializer.endTag(null, "module")

            xmlSerializer.startTag(null, "module")
            xmlSerializer.attribute(null, "name", "ZoomTelemetry")
            xmlSerializer.attribute(null, "version", "1.0")
            xmlSerializer.attribute(null, "caps", "IdleHandler")
            xmlSerializer.endTag(null, "module")

            xmlSerializer.startTag(null, "module")
            xmlSerializer.attribute(null, "name", "zWebService")
            xmlSerializer.attribute(null, "version", "1.0")
            xmlSerializer.attribute(null, "caps", "IdleHandler")
            xmlSerializer.endTag(null, "module")

            xmlSerializer.startTag(null, "module")
            xmlSerializer.attribute(null, "name", "zConfUniversalUI")
            xmlSerializer.attribute(null, "version", "1.0")
            xmlSerializer.attribute(null, "caps", "IdleHandler")
            xmlSerializer.endTag(null, "module")

            xmlSerializer.startTag(null, "module")
            xmlSerializer.attribute(null, "name", "zPSApp")
            xmlSerializer.attribute(null, "version", "1.0")
            xmlSerializer.attribute(null, "caps", "IdleHandler")
            xmlSerializer.endTag(null, "module")

            // Exactly one of mcm_neon or mcm is written, chosen by the NEON flag that the loader
            // reports.
            if (isNeonSupported) {
                xmlSerializer.startTag(null, "module")
                xmlSerializer.attribute(null, "name", "mcm_neon")
                xmlSerializer.attribute(null, "version", "1.0")
                xmlSerializer.endTag(null, "module")
            } else {
                xmlSerializer.startTag(null, "module")
                xmlSerializer.attribute(null, "name", "mcm")
                xmlSerializer.attribute(null, "version", "1.0")
                xmlSerializer.endTag(null, "module")
            }

            xmlSerializer.startTag(null, "module")
            xmlSerializer.attribute(null, "name", "ssb_sdk")
            xmlSerializer.attribute(null, "version", "1.0")
            xmlSerializer.endTag(null, "module")

            xmlSerializer.startTag(null, "module")
            xmlSerializer.attribute(null, "name", "zData")
            xmlSerializer.attribute(null, "version", "1.0")
            xmlSerializer.endTag(null, "module")

            xmlSerializer.startTag(null, "module")
            xmlSerializer.attribute(null, "name", "zUnifyWebView")
            xmlSerializer.attribute(null, "version", "1.0")
            xmlSerializer.endTag(null, "module")

            xmlSerializer.startTag(null, "module")
            xmlSerializer.attribute(null, "name", "zKBCrypto")
            xmlSerializer.attribute(null, "version", "1.0")
            xmlSerializer.endTag(null, "module")

            xmlSerializer.endTag(null, "app")
            xmlSerializer.endDocument()
            return outputStream.toByteArray()
        } catch (e: Exception) {
            Logger2.error(TAG, "getMeetingConfig failed, e=$e")
        }

        return ByteArray(0)
    }

    /**
     * Created when the object is built, because property initializers run at construction. It is
     * therefore ready before initMeeting registers it. Each handler is told which instance the
     * event is about.
     */
    private val confEventSink = object : MeetingConfEventSink {
        override fun OnPTAskToLeave(confInstInfo: ConfInstInfo, reason: Int) {
            processPTAskToLeave(confInstInfo, reason)
        }

        override fun OnConfStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
            // Codes 0, 1 and 2 go to the leaving, leaved and failed handlers. Code 8 is sorted
            // further below, code 45 blocks only when ret is 1, and any other code is ignored.
            when (cmd) {
                0 -> {
                    processCommonLeaving(confInstInfo, ret)
                }
                1 -> {
                    processCommonLeaved(confInstInfo, ret)
                }
                2 -> {
                    processConfFailed(confInstInfo)
                }
                8 -> {
                    // Connected and blocked gives Blocked. Connected and not blocked gives Ready.
                    // Not connected gives Failed.
                    if (MeetingStateHelper.isConfConnected()) {
                        if (MeetingStateHelper.isConfBlocked()) {
                            //blocked
                            processConfBlocked(confInstInfo)
                        } else {
                            // ready
                            processConfReady(confInstInfo)
                        }
                    } else {
                        processConfFailed(confInstInfo)
                    }
                }
                45 -> {
                    // For code 45, any ret other than 1 leaves the state unchanged.
                    if (ret == 1.toLong()) {
                        processConfBlocked(confInstInfo)
                    }
                }
            }
        }
    }

    /**
     * Reacts only for instance type 1. Reasons 0 and 10 leave the conference, with the reason
     * passed as text. Reason 6 does not leave the conference itself, but broadcasts a show-update
     * request with no payload. Reasons 58 and 59 leave and then take the forced-leave path. Any
     * other reason is ignored.
     */
    private fun processPTAskToLeave(instInfo: ConfInstInfo, reason: Int) {
        Logger2.info(
            TAG,
            "processPTAskToLeave called, instInfo=$instInfo, reason=$reason"
        )
        if (instInfo.confInstType == 1) {
            val service = sdk.getMeetingApi().getMeetingModule().getMeetingService()
            when (reason) {
                0, 10 -> {
                    service.leaveConf(instInfo, reason.toString(), true, false)
                    MeetingUtils.onLeaveMeeting()
                }
                6 -> {
                    val messenger = BusinessLineManager.getMessengerManager().getMessenger()
                    if (messenger != null) {
                        messenger.sendMessage(
                            IZmBusinessLine.Meeting.ordinal,
                            "Meeting_Broadcast_Action_SHOW_UPDATE", IZmPTAwareMessage.ACTION_SHOW_UPDATE.ordinal, null,
                            IZmBusinessLineIPCMode.Broadcast.ordinal,
                            IZmBusinessLineThreadMode.Unspecified.ordinal
                        )
                    }
                    MeetingUtils.onLeaveMeeting()
                }
                58, 59 -> {
                    service.leaveConf(instInfo, reason.toString(), true, false)
                    MeetingUtils.onForceLeaveMeeting()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The state changes for every instance type. Only type 1 asks a live main activity, if there
     * is one, to refresh its content.
     */
    private fun processCommonLeaving(instInfo: ConfInstInfo, ret: Long) {
        Logger2.info(
            TAG, "processCommonLeaving called, instInfo=$instInfo, ret=$ret"
        )
        setCurState(instInfo, IZmMeetingState.Leaving)
        if (instInfo.confInstType == 1) {
            ZmMainMeetingActivity.getActiveActivity()?.checkShowContent()
        }
    }

    /**
     * For type 1, the live main activity closes itself and ends the meeting, and without one the
     * meeting controller is asked to terminate. The ret value is saved as the end reason for the
     * end-message step of a later releaseMeeting. A second leaved event before release replaces
     * it.
     */
    private fun processCommonLeaved(instInfo: ConfInstInfo, ret: Long) {
        Logger2.info(
            TAG, "processCommonLeaved called, instInfo=$instInfo, ret=$ret"
        )
        setCurState(instInfo, IZmMeetingState.Leaved)
        if (instInfo.confInstType == 1) {
            val activity = ZmMainMeetingActivity.getActiveActivity()
            if (activity != null) {
                activity.closeMyselfAndTermMeeting()
            } else {
                MeetingComponent.container.meetingCtrlOrDefault.terminateMeeting(true)
            }
            // record the end reason for PT
            endReason = ret
        }
    }

    /**
     * Stores Ready for any instance. For type 1, the active main activity refreshes, if one
     * exists.
     */
    private fun processConfReady(instInfo: ConfInstInfo) {
        Logger2.info(
            TAG, "processConfReady called, instInfo=$instInfo"
        )
        setCurState(instInfo, IZmMeetingState.Ready)
        if (instInfo.confInstType == 1) {
            ZmMainMeetingActivity.getActiveActivity()?.checkShowContent()
        }
    }

    /**
     * Reached from code 2 and from a code 8 event that arrives while the conference is not
     * connected.
     */
    private fun processConfFailed(instInfo: ConfInstInfo) {
        Logger2.info(
            TAG, "processConfFailed called, instInfo=$instInfo"
        )
        setCurState(instInfo, IZmMeetingState.Failed)
        if (instInfo.confInstType == 1) {
            ZmMainMeetingActivity.getActiveActivity()?.checkShowContent()
        }
    }

    /**
     * Reached from a code 8 event while blocked, or from code 45 with ret 1. Refreshes the main
     * activity only for type 1.
     */
    private fun processConfBlocked(instInfo: ConfInstInfo) {
        Logger2.info(
            TAG, "processConfBlocked called, instInfo=$instInfo"
        )
        setCurState(instInfo, IZmMeetingState.Blocked)
        if (instInfo.confInstType == 1) {
            ZmMainMeetingActivity.getActiveActivity()?.checkShowContent()
        }
    }

    companion object {

        private const val TAG = "ZmMeetingLifecycleMgr"
        /**
         * Target length, in milliseconds, of one idle loop pass and the cutoff for logging a slow
         * dispatch.
         */
        private const val DISPATCH_THRESHOLD = 300L
    }

}
