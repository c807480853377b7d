package us.zoom.zapp.common.jni

import java.util.HashMap

import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.zapp.protos.ZappProtos

/**
 * JNI entry point. The native libraries load lazily on first use. The conf flag chooses the native
 * instance mode and is also sent as the in-meeting flag for lab app lookups.
 */
class ZappCommonJni(isConfInst: Boolean): ZappCommonApi {

    companion object {
        private const val TAG = "ZappCommonJni"
    }

    private val confInstance = isConfInst
    private var initialized = false
    /**
     * Holds each sink strongly by webview guid while native code may call through its pointer.
     * There is one sink per guid, and opening again with the same guid replaces the entry.
     */
    private val sinks = HashMap<String, ZappCommonSink>()

    private external fun nativeInit(inConf: Boolean)
    private external fun nativeUninit()

    private val webViewDelegate = ZappWebViewDelegate()

    /**
     * Make sure this class is initialized.
     * If not, call initialize automatically.
     */
    private fun ensureInitialized() {
        if (!initialized) {
            initialize()
        }
    }

    /**
     * Initialize this class which will load so and initialize JNI.
     * It SHOULD be called before use this class.
     */
    fun initialize() {
        if (initialized) {
            return
        }
        // The flag is set before loading, so a repeated call returns at once, even if a load
        // failed.
        initialized = true
        // Both libraries must be loaded before any external method here is called, including the
        // delegate's registration.
        System.loadLibrary("zAppJNI")
        System.loadLibrary("zApp")
        webViewDelegate.nativeInit()
        nativeInit(confInstance)
    }

    /**
     * Open an Zapp by id and specify the web which shows the Zapp.
     * @param webviewGuid the unify id of specified web
     * @param openAppParam all the parameters to open the Zapp
     * @param zappCallback a callback object
     */
    override fun openApp(
        webviewGuid: String,
        openAppParam: OpenAppRequest,
        zappCallback: ZappCommonCallback
    ): Boolean {
        ZappCommonLog.getLogger().i(TAG, "openApp, guid: $webviewGuid, openAppParam: $openAppParam")
        // Initialization is lazy, so callers need not call initialize() first.
        ensureInitialized()
        ZappCommonLog.checkMainThread("openApp must be called in main thread")
        // A sink from an earlier open forgets this guid, so its later destroy does not uninit this webview.
        sinks[webviewGuid]?.unbindWebview(webviewGuid)
        // Constructing the sink calls zappCallback.setSink, so the callback now reports this sink
        // as its current one.
        val sink = ZappCommonSink(zappCallback)
        sink.bindWebview(webviewGuid)
        sinks[webviewGuid] = sink

       // Parameters cross JNI as serialized protobuf bytes. Native code receives the sink's
       // pointer so it can deliver results back to it.
       return OpenAppImpl(
           webviewGuid,
           //convert openAppParam into bytes array and pass to native
           ZappProtos.ZappOpenAppParam.newBuilder().apply {
               setAppId(openAppParam.appId)
               setAction(openAppParam.action)
               setRunningEnv(openAppParam.runningEnv)
               setAllowAllWhiteDomains(openAppParam.allowAllWhiteDomains)
               setInvitationUUID(openAppParam.invitationUUID)
               setOpenPurpose(openAppParam.openPurpose)
               setIsTransferredApp(openAppParam.isTransferredApp)
               setTargetUrl(openAppParam.targetUrl)
               setNeedNavigate(openAppParam.needNavigate)
               setType(openAppParam.type)
               setNavigationCheckType(openAppParam.navigationCheckType)
               putAllExTraParas(openAppParam.extraParas)
               setRoutingUrl(openAppParam.routingUrl)
               setLocation(openAppParam.location)
               setOpenAppPayloadJson(openAppParam.openAppPayloadJson)
           }.build().toByteArray(),
           sink.getNativePtr()
       )
    }

    /**
     * Get the LauncherAppId with specific running env.
     * @param runningEnv the running env
     */
    override fun getLauncherAppId(runningEnv: Int): String {
        ZappCommonLog.getLogger().i(TAG, "getLauncherAppId, runningEnv: $runningEnv")
        ensureInitialized()
        ZappCommonLog.checkMainThread("getLauncherAppId must be called in main thread")
        return GetLauncherAppIdImpl(runningEnv)
    }

    /**
     * Open App in launcher with launcher parameters.
     * @param webviewGuid the unify webview id
     * @param openLauncherParam the launcher parameters
     * @param zappCallback a callback object
     */
    override fun openAppLauncher(
        webviewGuid: String,
        openLauncherParam: OpenLauncherRequest,
        zappCallback: ZappCommonCallback
    ): Boolean {
        ZappCommonLog.getLogger().i(TAG, "openAppLauncher, guid: $webviewGuid, launcherParam: $openLauncherParam")
        ensureInitialized()
        ZappCommonLog.checkMainThread("openAppLauncher must be called in main thread")
        sinks[webviewGuid]?.unbindWebview(webviewGuid)
        val sink = ZappCommonSink(zappCallback)
        sink.bindWebview(webviewGuid)
        sinks[webviewGuid] = sink

        return OpenAppLauncherImpl(
            webviewGuid,
            //convert openLauncherParam into bytes array and pass to native
            ZappProtos.ZappOpenLauncherParam.newBuilder().apply {
                setRunningEnv(openLauncherParam.runningEnv)
                setPurpose(openLauncherParam.purpose)
                setNeedNavigate(openLauncherParam.needNavigate)
                setExtraParas(ZappProtos.OpenLauncherExtraPara.newBuilder().apply {
                    setAppId(openLauncherParam.appId)
                    setChannelId(openLauncherParam.channelId)
                    setInClientOauthUrl(openLauncherParam.inClientOauthUrl)
                }.build())
            }.build().toByteArray(),
            sink.getNativePtr()
        )
    }

    /**
     * Refresh app by specific method
     * @param webviewGuid the unify web id
     * @param refreshType specific refresh type
     */
    override fun refreshApp(webviewGuid: String, refreshType: Int): Boolean {
        ZappCommonLog.getLogger().i(TAG, "refreshApp, guid: $webviewGuid, refreshType: $refreshType")
        ensureInitialized()
        ZappCommonLog.checkMainThread("refreshApp must be called in main thread")
        return RefreshAppImpl(webviewGuid, refreshType)
    }

    /**
     * Handle the message sent by non app web view.
     * @param webviewGuid the unify id of non app web
     * @param message the message to handle
     * @param runningEnv the running env
     */
    override fun handleNonAppWebMessage(webviewGuid: String, message: String, runningEnv: Int) {
        ZappCommonLog.getLogger().i(TAG, "handleNonAppWebMessage, runningEnv: $runningEnv, message: $message, webviewGuid: $webviewGuid")
        ensureInitialized()
        ZappCommonLog.checkMainThread("handleNonAppWebMessage must be called in main thread")
        return HandleNonAppWebMessageImpl(webviewGuid, message, runningEnv)
    }

    /**
     * Update Zapp callback
     * @param webviewGuid the unify webview id
     * @param zappCallback a new callback object
     */
    override fun updateAppCallback(webviewGuid: String, zappCallback: ZappCommonCallback?) {
        ZappCommonLog.getLogger().i(TAG, "updateAppCallback, webviewGuid: $webviewGuid\uff0c zappCallback: $zappCallback")
        ensureInitialized()
        ZappCommonLog.checkMainThread("updateAppCallback must be called in main thread")
        // A null callback drops the Java sink and hands native a 0 pointer to detach it. The
        // removed sink is not destroyed here.
        if (zappCallback == null) {
            sinks.remove(webviewGuid)
            UpdateAppSink(webviewGuid, 0)
            return
        }
        val sink = sinks[webviewGuid]
        // If the callback is already bound to the stored sink, nothing changes and native keeps
        // its current pointer.
        if (sink != null && sink == zappCallback.getSink()) {
            ZappCommonLog.getLogger().i(TAG, "updateAppCallback: callback is not changed, ignore")
            return
        }
        // The old sink forgets this guid, so its later destroy does not uninit this webview.
        sink?.unbindWebview(webviewGuid)
        val newSink = ZappCommonSink(zappCallback)
        newSink.bindWebview(webviewGuid)
        sinks[webviewGuid] = newSink
        // The map is updated before native switches pointers, so the new sink is already held when
        // native first uses it.
        UpdateAppSink(webviewGuid, newSink.getNativePtr())
    }

    /**
     * Get App in lab by specific app index
     * @param appIndex the index of app
     * @return the ZoomLabAppInfo with app info
     */
    override fun getZoomLabAppInfo(appIndex: Int): ZappProtos.ZoomLabAppInfo {
        ZappCommonLog.getLogger().i(TAG, "getAppInLabByIndex, appIndex: $appIndex")
        ensureInitialized()
        // Null or unparsable bytes both yield an empty default ZoomLabAppInfo instead of an
        // exception.
        return GetAppInLabByIndex(appIndex, confInstance)?.let {
            try {
                ZappProtos.ZoomLabAppInfo.parseFrom(it)
            } catch (e : InvalidProtocolBufferException) {
                ZappProtos.ZoomLabAppInfo.newBuilder().build()
            }
        } ?: ZappProtos.ZoomLabAppInfo.newBuilder().build()
    }

    /**
     * Get hover link App info which is used to render hover Link with specific url.
     */
    override fun getHoverLinkAppInfo(hoverUrl: String): String {
        ZappCommonLog.getLogger().i(TAG, "getHoverLinkAppInfo, hoverUrl: $hoverUrl")
        ensureInitialized()
        return GetHoverLinkAppInfoImpl(hoverUrl)
    }

    /**
     * Uninitialize this class.
     * It will send uninit notification to native.
     */
    fun uninitialize() {
        // Does nothing if never initialized. Afterwards, the next use runs initialize() again.
        // Repeated loadLibrary calls for an already loaded library do nothing.
        if (initialized) {
            nativeUninit()
            initialized = false
        }
    }

    private external fun GetAppInLabByIndex(appIndex: Int, bInMeeting: Boolean): ByteArray?

    private external fun GetHoverLinkAppInfoImpl(hoverUrl: String): String

    private external fun UpdateAppSink(webviewGuid: String, zappSinkNativePtr: Long)

    private external fun OpenAppImpl(webviewGuid: String, openAppParam: ByteArray, zappSinkNativePtr: Long): Boolean

    private external fun GetLauncherAppIdImpl(runningEnv: Int): String

    private external fun OpenAppLauncherImpl(webviewGuid: String, launcherParam: ByteArray, zappSinkNativePtr: Long): Boolean

    private external fun RefreshAppImpl(webviewGuid: String, refreshType: Int): Boolean

    private external fun HandleNonAppWebMessageImpl(webviewGuid: String, message: String, runningEnv: Int)

}
