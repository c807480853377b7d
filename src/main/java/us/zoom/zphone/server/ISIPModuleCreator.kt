/*
 * Wraps a native module-creator handle and exposes its telephony modules to Kotlin. Each create
 * call looks up IMainService through ServiceBridge, reads its sipIpcChannelServiceHandler and
 * passes it with nativeHandle to a native create function, returning that function's Boolean. Each
 * module property asks native code for a pointer and wraps a nonzero result in a new wrapper
 * object on every read, or returns null. A zero nativeHandle short-circuits every member: creates
 * return false, properties return null and destroyModule does nothing.
 */
package us.zoom.zphone.server

import us.zoom.bridge.ServiceBridge
import us.zoom.libtools.utils.Logs
import us.zoom.module.api.IMainService
import us.zoom.zphone.zpbx.server.IPBXModule
import us.zoom.zphone.zpsi.server.ISIPIntegrationModule
import us.zoom.zphone.zpsi.server.avaya.IAvayaModule
import us.zoom.zphone.zpsi.server.mitel.IMitelModule

/**
 * nativeHandle is the native object every external call works on; 0 means there is none.
 */
class ISIPModuleCreator(val nativeHandle: Long) {

    companion object {
        /**
         * Returns null when IMainService is not registered, or when its sipModuleCreator is not an
         * ISIPModuleCreator, because of the safe cast.
         */
        fun getInstance(): ISIPModuleCreator? {
            val mainService =
                ServiceBridge.getInstance().getService(IMainService::class.java)
            return mainService?.sipModuleCreator as? ISIPModuleCreator
        }
    }

    /**
     * These are JNI functions. The creation and destruction calls take the creator handle plus the
     * IPC channel handle. The getters take only the creator handle and return 0 when there is no
     * instance.
     */
    private external fun createAvayaModuleInstanceImpl(nativeHandle: Long, ipcService: Long): Boolean
    private external fun getAudioControllerImpl(handle: Long): Long
    private external fun getAvayaModuleInstanceImpl(handle: Long): Long
    private external fun destroyModuleInstanceImpl(nativeHandle: Long, ipcService: Long)
    private external fun createPbxModuleInstanceImpl(nativeHandle: Long, ipcService: Long): Boolean
    private external fun createSipIntegrationModuleInstanceImpl(nativeHandle: Long, ipcService: Long): Boolean
    private external fun getPbxModuleInstanceImpl(handle: Long): Long
    private external fun getSipIntegrationModuleInstanceImpl(handle: Long): Long
    private external fun createMitelModuleInstanceImpl(nativeHandle: Long, ipcService: Long): Boolean
    private external fun getMitelModuleInstanceImpl(handle: Long): Long

    /**
     * Returns the native result; it is also false when the main service is missing, so a false
     * result does not say which step failed.
     */
    fun createAvayaModule(): Boolean {
        if (nativeHandle == 0L) return false
        if (Logs.isEnabled()) {
            val mainService =
                ServiceBridge.getInstance().getService(IMainService::class.java)
            if (mainService != null) {
                // The IPC handle comes from the main service on each call and is not cached, so it
                // reflects the service's current value.
                val ipcService = mainService.sipIpcChannelServiceHandler
                return createAvayaModuleInstanceImpl(nativeHandle, ipcService)
            }
        }
        return false
    }

    /**
     * A new IAudioController is built around the native pointer on every read, so two reads give
     * distinct wrapper objects over the same pointer.
     */
    val audioController: IAudioController?
        get() {
            if (nativeHandle == 0L) return null
            val audioControllerImpl = getAudioControllerImpl(nativeHandle)
            if (audioControllerImpl != 0L) {
                return IAudioController(audioControllerImpl)
            }
            return null
        }

    val avayaModule: IAvayaModule?
        get() {
            if (nativeHandle == 0L) return null
            val avayaModuleInstanceImpl = getAvayaModuleInstanceImpl(nativeHandle)
            if (avayaModuleInstanceImpl != 0L) {
                return IAvayaModule(avayaModuleInstanceImpl)
            }
            return null
        }

    /**
     * Uses the same flow as the other create calls: handle check, then the main-service lookup,
     * then the native create call with the IPC handle.
     */
    fun createMitelModule(): Boolean {
        if (nativeHandle == 0L) return false
        val mainService =
            ServiceBridge.getInstance().getService(IMainService::class.java)
        if (mainService != null) {
            val ipcService = mainService.sipIpcChannelServiceHandler
            return createMitelModuleInstanceImpl(nativeHandle, ipcService)
        }
        return false
    }

    val mitelModule: IMitelModule?
        get() {
            if (nativeHandle == 0L) return null
            val mitelModuleInstanceImpl = getMitelModuleInstanceImpl(nativeHandle)
            if (mitelModuleInstanceImpl != 0L) {
                return IMitelModule(mitelModuleInstanceImpl)
            }
            return null
        }

    fun createPbxModule(): Boolean {
        if (nativeHandle == 0L) return false
        if (Logs.isEnabled()) {
            val mainService =
                ServiceBridge.getInstance().getService(IMainService::class.java)
            if (mainService != null) {
                val ipcService = mainService.sipIpcChannelServiceHandler
                return createPbxModuleInstanceImpl(nativeHandle, ipcService)
            }
        }
        return false
    }

    /**
     * Returns nothing, so a caller cannot tell whether the native destroy ran, for example when
     * the main service is missing.
     */
    fun destroyModule() {
        if (nativeHandle == 0L) return
        if (Logs.isEnabled()) {
            val mainService =
                ServiceBridge.getInstance().getService(IMainService::class.java)
            if (mainService != null) {
                val ipcService = mainService.sipIpcChannelServiceHandler
                destroyModuleInstanceImpl(nativeHandle, ipcService)
            }
        }
    }

    /**
     * This is null both for a zero creator handle and when native code reports no PBX module
     * (pointer 0).
     */
    val pbxModule: IPBXModule?
        get() {
            if (nativeHandle == 0L) return null
            val pbxModuleInstanceImpl = getPbxModuleInstanceImpl(nativeHandle)
            if (pbxModuleInstanceImpl != 0L) {
                return IPBXModule(pbxModuleInstanceImpl)
            }
            return null
        }

    fun createSipIntegrationModule(): Boolean {
        if (nativeHandle == 0L) return false
        if (Logs.isEnabled()) {
            val mainService =
                ServiceBridge.getInstance().getService(IMainService::class.java)
            if (mainService != null) {
                val ipcService = mainService.sipIpcChannelServiceHandler
                return createSipIntegrationModuleInstanceImpl(nativeHandle, ipcService)
            }
        }
        return false
    }

    /**
     * Follows the same lookup as the other module properties, but wraps the pointer in
     * ISIPIntegrationModule.
     */
    val sipIntegrationModule: ISIPIntegrationModule?
        get() {
            if (nativeHandle == 0L) return null
            val sipIntegrationModuleInstanceImpl =
                getSipIntegrationModuleInstanceImpl(nativeHandle)
            if (sipIntegrationModuleInstanceImpl != 0L) {
                return ISIPIntegrationModule(sipIntegrationModuleInstanceImpl)
            }
            return null
        }
}
