/*
 * Exposes a native PBX module to Kotlin through the handle held in the inherited mNativeHandler.
 * Each public method first checks that handle against 0 and then calls a private external function
 * with it. Protobuf arguments are serialized with toByteArray before they cross into native code.
 * Accessors turn the returned native handle into a new Kotlin wrapper, or give null when either
 * handle is 0; getMediaClient and getPBXChatVMIntegrationNativeHandle return the raw Long instead.
 * Listener methods make sure the singleton listener has its own native handle, creating it on
 * demand, before passing both handles to native code.
 */
package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.zphone.server.IModuleBase
import us.zoom.zphone.server.IPhoneAppBridgeHandlerHub
import us.zoom.zphone.server.ISIPUrlActionAPI
import us.zoom.zphone.zpbx.efax.PBXFaxService
import us.zoom.zphone.zpbx.history.CmmCallLogService
import us.zoom.zphone.zpbx.history.CmmRecordingService
import us.zoom.zphone.zpbx.monitor.ISIPMonitorMgrAPI
import us.zoom.zphone.zpbx.ptt.IPTTService
import us.zoom.zphone.zpbx.shortcut.IPhoneAppShortcutAPI

/**
 * Wrapper around the native PBX module.
 * Each accessor returns null (or 0) when the module or the requested native object is not available.
 */

class IPBXModule : IModuleBase {

    /**
     * Constructor
     * @param nativeHandler Native handler for the class.
     */
    constructor(nativeHandler: Long) : super(nativeHandler)

    /**
     * The getter reads mNativeHandler from IModuleBase on every access instead of copying it at
     * construction, so each method sees the current value if the base class changes it.
     */
    private val nativeHandler: Long
        get() = mNativeHandler

    /**
     * Function to initialize the Sip component of the module for push call.
     *
     * @param userId : user id
     *
     * @return Is intializing is successfully.
     */

    fun initModuleForPushCall(userId: String , proto: PhoneProtos.CmmSipCallSDKConfigurationProto):Boolean{
        // A 0 handle means no native module is bound, so the method reports false without reading
        // userId or proto.
        if (nativeHandler == 0L){
            return false
        }
        // The configuration proto crosses as its serialized bytes, and the Boolean comes straight
        // from native code, so false covers both a missing handle and a native failure, and
        // callers cannot tell the two apart here.
        return initModuleForPushCallImpl(nativeHandler,userId,proto.toByteArray())
    }

    /**
     * Function to update current using network information
     */
    fun updateCurrentUsingNetworkInfo(networkInfo:PhoneProtos.NetworkInfo){
        // Returns silently when no module is bound, so the caller gets no sign that the network
        // info was dropped.
        if(nativeHandler == 0L){
            return
        }
        updateCurrentUsingNetworkInfoImpl(nativeHandler,networkInfo.toByteArray())
    }

    /**
     * Function to update network information
     */
    fun updateNetworkInfo(networkInfoList:PhoneProtos.NetworkInfoList){
        // This method takes the whole NetworkInfoList, while updateCurrentUsingNetworkInfo sends a
        // single NetworkInfo; both encode the proto with toByteArray before the native call.
        if(nativeHandler == 0L){
            return
        }
        updateNetworkInfoImpl(nativeHandler,networkInfoList.toByteArray())
    }

    /**
     * Function to upload realtime log
     */
    fun uploadRealtimeLog(proto:PhoneProtos.CmmSIPRealtimeLogProto){
        if(nativeHandler == 0L){
            return
        }
        // toByteArray runs on the calling thread before the native call, so that thread bears the
        // encoding cost of a large log proto.
        uploadRealtimeLogImpl(nativeHandler,proto.toByteArray())
    }

    /**
     * Create instance of CallControlAPI Module.
     *
     * @return Instance of created CallControlAPI Module.
     */
    fun getSIPCallControlAPI(): ISIPCallControlAPI? {
        if(nativeHandler == 0L) {
            return null
        }

        // Native code returns a handle for the call-control object. For example, ret = 0 gives
        // null, while any other value, say 0x7f00, is wrapped in a new ISIPCallControlAPI.
        var ret = getSIPCallControlAPIImpl(nativeHandler)
        return if (ret == 0L) null else ISIPCallControlAPI(ret)
    }

    /**
     * Create instance of SIPCallLogService Module.
     *
     * @return Instance of created SIPCallLogService Module.
     */
    fun getSIPCallLogService(): CmmCallLogService? {
        if(nativeHandler == 0L) {
            return null
        }

        // The null rule matches getSIPCallControlAPI: a 0 module handle and a 0 returned handle
        // both give null, so a null result does not say which step failed.
        var ret  =  getSIPCallLogServiceImpl(nativeHandler)
        return if (ret == 0L) null else CmmCallLogService(ret)
    }

        /**
     * Create instance of ISIPLineMgrAPI Module.
     *
     * @return Instance of created ISIPLineMgrAPI Module.
     */
    fun getSIPLineMgrAPI(): ISIPLineMgrAPI? {
        if(nativeHandler == 0L) {
            return null
        }

        var ret  =  getSIPLineMgrAPIImpl(nativeHandler)
        return if (ret == 0L) null else ISIPLineMgrAPI(ret)
    }
    

    /**
     * Create instance of ISIPMonitorMgrAPI module.
     *
     * @return Instance of created ISIPMonitorMgrAPI module.
     */
    fun getSIPMonitorMgrAPI(): ISIPMonitorMgrAPI? {
        if(nativeHandler == 0L) {
            return null
        }

        var ret  =  getSIPMonitorMgrAPIImpl(nativeHandler)
        return if (ret == 0L) null else ISIPMonitorMgrAPI(ret)
    }
    

    /**
     * Create instance of SIPRecordingService Module.
     *
     * @return Instance of created SIPRecordingService Module.
     */
    fun getSIPRecordingService(): CmmRecordingService? {
        if(nativeHandler == 0L) {
            return null
        }

        var ret  =  getSIPRecordingServiceImpl(nativeHandler)
        return if (ret == 0L) null else CmmRecordingService(ret)
    }


    /**
     * The accessors from here on have no doc comments but use the same two checks, first the
     * module handle and then the returned handle, and each 0 maps to null.
     */
    fun getSIPRingOutMgrAPI(): ISIPRingOutMgrAPI? {
        if(nativeHandler == 0L) {
            return null
        }

        var ret  =  getSIPRingOutMgrAPIImpl(nativeHandler)
        return if (ret == 0L) null else ISIPRingOutMgrAPI(ret)
    }

    fun getSIPUrlActionAPI(): ISIPUrlActionAPI? {
        if(nativeHandler == 0L) {
            return null
        }

        var ret  =  getSIPUrlActionAPIImpl(nativeHandler)
        return if (ret == 0L) null else ISIPUrlActionAPI(ret)
    }

    fun getVideomailAPI(): IPBXVideomailAPI? {
        if(nativeHandler == 0L) {
            return null
        }

        var ret  =  getVideomailAPIImpl(nativeHandler)
        return if (ret == 0L) null else IPBXVideomailAPI(ret)
    }

    /**
     * The native call is made only after the module check passes, so an unbound module never
     * reaches getVoicemailServiceImpl.
     */
    fun getVoicemailService(): CmmVoicemailService? {
        if(nativeHandler == 0L) {
            return null
        }
        var ret = getVoicemailServiceImpl(nativeHandler)
        return if (ret == 0L) null else CmmVoicemailService(ret)
    }



    /**
     * Create instance of IPhoneAppShortcutAPI Module.
     *
     * @return Instance of created IPhoneAppShortcutAPI Module.
     */
    fun getZappShortCutAPI(): IPhoneAppShortcutAPI? {
        if(nativeHandler == 0L) {
            return null
        }
        var ret = getZappShortCutAPIImpl(nativeHandler)
        return if (ret == 0L) null else IPhoneAppShortcutAPI(ret)
    }

    /**
     * Function to set call info delegate.
     */
    fun setCallInfoDelegater(){
        // Returning here, before the listener singleton is touched, means no native listener
        // object is created while no module is bound.
        if(nativeHandler == 0L) {
            return
        }
        // The listener needs its own native handle before the module can take it. If it is not yet
        // initialized, init() is tried once, and a 0 result ends registration without any error to
        // the caller.
        var listenerui = IPbxCallInfoDelegaterListenerUI.instance
        if (!listenerui.initialized()) {
            if (listenerui.init() == 0L) {
                return
            }
        }
        // The module handle comes first and the listener handle second. Because the listener is a
        // singleton, every call passes the same listener handle.
        setCallInfoDelegaterImpl(nativeHandler,listenerui.mNativeHandler)
    }

    /**
     * Function to set listener
     */
    fun setPBXModuleListener(){
        if(nativeHandler == 0L) {
            return
        }
        // This uses the same on-demand initialization as setCallInfoDelegater, but for
        // IPBXModuleListenerUI, which forwards native events to its registered Kotlin listeners.
        var listener = IPBXModuleListenerUI.instance
        if(!listener.initialized()){
            if(listener.init() == 0L) {
                return
            }
        }
        setPBXModuleListenerImpl(nativeHandler,listener.mNativeHandler)
    }

    /**
     * Function to load SIP Service.
     */
    fun loadSIPService():Boolean{
        if(nativeHandler == 0L){
            return false
        }
        // Unlike the setters, this reports failure: the result is false when no module is bound or
        // when the native load returns false.
        return loadSIPServiceImpl(nativeHandler)
    }

     /**
     * Function to remove listener
     */
    fun removePBXModuleListener(){
        if(nativeHandler == 0L) {
            return
        }
        var listener = IPBXModuleListenerUI.instance
        // Removal never initializes the listener. setPBXModuleListener registers it only after it
        // has a native handle, so an uninitialized listener was never registered and the call just
        // returns.
        if(!listener.initialized()){
            return
        }
        removePBXModuleListenerImpl(nativeHandler,listener.mNativeHandler)
    }

    /**
     * Create instance of CmmPBXCallForwardingAPI.
     *
     * @return Instance of created CmmPBXCallForwardingAPI module.
     */
    fun getCallForwardingAPI(): CmmPBXCallForwardingAPI? {
        if(nativeHandler == 0L) {
            return null
        }
        // A new CmmPBXCallForwardingAPI is built on every call, so two calls give two distinct
        // Kotlin objects even when native code returns the same handle.
        var ret = getCallForwardingAPIImpl(nativeHandler)
        return if (ret == 0L) null else CmmPBXCallForwardingAPI(ret)
    }

    /**
     * get ISIP AI Companion Mgr.
     *
     * @return ISIPAICompanionMgr instance
     */
    fun getAICompanionMgr() : ISIPAICompanionMgr?{
        if(nativeHandler == 0L) {
            return null
        }

        var ret  =  getAICompanionMgrImpl(nativeHandler)
        return if (ret == 0L) null else ISIPAICompanionMgr(ret)
    }

    /**
     * Get App Bridge HandlerHub Module Instance
     */
    fun getAppBridgeHandlerHub():IPhoneAppBridgeHandlerHub? {
        // The check is written the other way round here: only a non-zero module handle and a
        // non-zero returned handle produce a wrapper, and every other path falls through to null.
        if (nativeHandler != 0L) {
            var ret  =  getAppBridgeHandlerHubImpl(nativeHandler)
            if(ret != 0L) {
                return IPhoneAppBridgeHandlerHub(ret)
            }
        }
        return null
    }

    /**
     * Get DataService Module Instance
     */
    fun getDataService(): IDataService? {
        if (nativeHandler == 0L) {
            return null
        }
        var ret = getDataServiceImpl(nativeHandler)
        return if (ret == 0L) null else IDataService(ret)
    }

    /**
     * Get Emergency Module Instance
     */
    fun getEmergencyService(): IEmergencyService? {
        if (nativeHandler == 0L) {
            return null
        }
        var ret = getEmergencyServiceImpl(nativeHandler)
        return if (ret == 0L) null else IEmergencyService(ret)
    }

    /**
     * Get IPTTService Module Instance
     */
    fun getIPTTService(): IPTTService? {
        if (nativeHandler == 0L) {
            return null
        }
        var ret = getIPTTServiceImpl(nativeHandler)
        return if (ret == 0L) null else IPTTService(ret)
    }

    /**
     * Get MediaClient handler
     *
     * @return Native handler of MediaClient
     */
    fun getMediaClient(): Long {
        // This returns the raw native handle rather than a wrapper. 0 means either no module or no
        // media client, so callers must test for 0 themselves.
        if (nativeHandler == 0L) {
            return 0
        }

        return getMediaClientImpl(nativeHandler)
    }

    /**
     * Get IMeetingIntegrationService Module Instance
     */
    fun getMeetingIntegrationServiceAPI(): IMeetingIntegrationService? {
        if (nativeHandler == 0L) {
            return null
        }
        var ret = getMeetingIntegrationServiceAPIImpl(nativeHandler)
        return if (ret == 0L) null else IMeetingIntegrationService(ret)
    }

    /**
     * Get IPBXMessageAPI Module Instance
     */
    fun getMessageAPI(): IPBXMessageAPI? {
        if (nativeHandler == 0L) {
            return null
        }
        var ret = getMessageAPIImpl(nativeHandler)
        return if (ret == 0L) null else IPBXMessageAPI(ret)
    }

    /**
     * Get Message Search Module Instance
     */
    fun getMsgSearchAPI(): IPBXMessageSearchAPI? {
        if (nativeHandler == 0L) {
            return null
        }
        var ret = getMsgSearchAPIImpl(nativeHandler)
        return if (ret == 0L) null else IPBXMessageSearchAPI(ret)
    }

    /**
     * get PBXBillingAPI.
     *
     * @return IPBXBillingAPI instance
     */
    fun getPBXBillingAPI() : IPBXBillingAPI?{
        if(nativeHandler == 0L) {
            return null
        }

        var ret  =  getPBXBillingAPIImpl(nativeHandler)
        return if (ret == 0L) null else IPBXBillingAPI(ret)
    }

    /**
     * get IPBXCallService.
     *
     * @return IPBXCallService instance
     */
    fun getPBXCallService() : IPBXCallService?{
        if(nativeHandler == 0L) {
            return null
        }

        var ret  =  getPBXCallServiceImpl(nativeHandler)
        return if (ret == 0L) null else IPBXCallService(ret)
    }

    /**
     * This is also raw: a 0 module handle gives 0L without a native call, and otherwise the native
     * result, including 0, is returned unchanged.
     */
    fun getPBXChatVMIntegrationNativeHandle(): Long {
        if (nativeHandler != 0L) {
            var ret = getPBXChatVMIntegrationNativeHandleImpl(nativeHandler)
            return ret
        }
        return 0L
    }

    fun getPBXFaxServiceAPI(): PBXFaxService? {
        if(nativeHandler == 0L) {
            return null
        }

        var ret  =  getPBXFaxServiceAPIImpl(nativeHandler)
        return if (ret == 0L) null else PBXFaxService(ret)
    }

    fun getIPBXKeysPositionsService(): IPBXKeysPositionsService? {
        if(nativeHandler == 0L) {
            return null
        }

        var ret  =  getIPBXKeysPositionsServiceImpl(nativeHandler)
        return if (ret == 0L) null else IPBXKeysPositionsService(ret)
    }

    fun getPBXParkService() : IPBXParkService?{
        if(nativeHandler == 0L) {
            return null
        }

        var ret  =  getPBXParkServiceImpl(nativeHandler)
        return if (ret == 0L) null else IPBXParkService(ret)
    }

    fun getRepositoryController() : ISIPCallRepositoryController? {
        if(nativeHandler == 0L) {
            return null
        }

        var ret  =  getRepositoryControllerImpl(nativeHandler)
        return if (ret == 0L) null else ISIPCallRepositoryController(ret)
    }

    fun getSIPBlockService(): CmmBlockService? {
        if(nativeHandler == 0L) {
            return null
        }
        var ret = getSIPBlockServiceImpl(nativeHandler)
        return if (ret == 0L) null else CmmBlockService(ret)
    }

    /**
     * These are the native entry points. Each takes the module handle as its first argument, and
     * the public getters treat a 0 return as not available.
     */
    private external fun getAICompanionMgrImpl(nativehandle : Long) : Long
    private external fun getAppBridgeHandlerHubImpl(nativeHandle : Long) : Long
    private external fun getSIPCallControlAPIImpl(nativehandle: Long): Long
    private external fun getSIPCallLogServiceImpl(nativehandle: Long): Long
    private external fun getSIPLineMgrAPIImpl(nativehandle: Long): Long 
    private external fun getSIPMonitorMgrAPIImpl(nativehandle: Long): Long
    private external fun getSIPRecordingServiceImpl(nativehandle: Long): Long
    private external fun getSIPRingOutMgrAPIImpl(nativehandle: Long): Long
    private external fun getSIPUrlActionAPIImpl(nativeHandle : Long): Long
    private external fun getVideomailAPIImpl(nativeHandle : Long): Long
    private external fun getVoicemailServiceImpl(nativehandle: Long): Long
    private external fun getZappShortCutAPIImpl(nativehandle: Long): Long
    /**
     * The two-handle setters take the module handle and then the listener handle, the order every
     * caller above uses.
     */
    private external fun setCallInfoDelegaterImpl(nativeHandle: Long,listenerHandle: Long)
    private external fun loadSIPServiceImpl(nativehandle: Long):Boolean
    private external fun setPBXModuleListenerImpl(nativeHandle: Long,listenerHandle: Long)
    private external fun removePBXModuleListenerImpl(nativeHandle: Long,listenerHandle: Long)
    private external fun getCallForwardingAPIImpl(nativeHandle: Long):Long
    private external fun getDataServiceImpl(nativeHandle: Long): Long
    private external fun getEmergencyServiceImpl(nativeHandle: Long): Long
    private external fun getIPTTServiceImpl(mNativeHandler: Long): Long
    private external fun getMediaClientImpl(nativeHandler: Long): Long
    private external fun getMeetingIntegrationServiceAPIImpl(nativeHandle: Long): Long
    private external fun getMessageAPIImpl(nativeHandle: Long): Long
    private external fun getMsgSearchAPIImpl(nativeHandle: Long): Long
    private external fun getPBXBillingAPIImpl(nativehandle : Long): Long
    private external fun getPBXCallServiceImpl(nativehandle : Long): Long
    private external fun getPBXChatVMIntegrationNativeHandleImpl(nativeHandle: Long): Long
    private external fun getPBXFaxServiceAPIImpl(nativeHandle : Long): Long
    private external fun getIPBXKeysPositionsServiceImpl(nativeHandle : Long): Long
    private external fun getPBXParkServiceImpl(nativeHandle: Long): Long
    private external fun getRepositoryControllerImpl(nativehandle:Long):Long
    private external fun getSIPBlockServiceImpl(nativehandle: Long): Long
    /**
     * id receives userId unchanged, and the SDK configuration arrives as the bytes from
     * toByteArray.
     */
    private external fun initModuleForPushCallImpl(nativeHandle : Long,id:String,sip_sdk_pb_byte:ByteArray):Boolean
    private external fun updateCurrentUsingNetworkInfoImpl(nativeHandle:Long, networkInfo : ByteArray)
    private external fun updateNetworkInfoImpl(nativeHandle:Long, networkInfoList : ByteArray)
    private external fun uploadRealtimeLogImpl(nativeHandle:Long, uploadRealtimeLog : ByteArray)
}
