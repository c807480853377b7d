/*
 * Keeps one process-wide wrapper around a native chat-voicemail integration object, addressed by a
 * handle read from the cloud PBX module. fromModuleManager binds the singleton to the module's
 * current handle and initializes it, which registers the shared UI callback as a sink.
 * unInitialize removes that sink. Every native call checks for a non-zero handle first, so before
 * binding the queries return false and sink changes do nothing.
 */
package us.zoom.zphone.zpbx.voicemail.external.chat.integration

import us.zoom.business.common.BaseIntegration
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zphone.zpbx.CmmSIPModuleManager
import us.zoom.zphone.zpbx.server.IPBXModule

class PBXChatVMIntegration : BaseIntegration() {

    companion object {
        private const val TAG = "PBXChatVMIntegration"

        @JvmStatic
        fun getInstance(): PBXChatVMIntegration {
            return INSTANCE
        }

        /**
         * Returns null when there is no cloud PBX module. Otherwise it returns the singleton, even
         * when the module's handle was 0 and no binding took place.
         */
        fun fromModuleManager(): PBXChatVMIntegration? {
            return CmmSIPModuleManager.getInstance().getCloudPbx()?.let {
                getInstance().initializeWith(it)
                getInstance()
            }
        }

        private val INSTANCE = PBXChatVMIntegration()
    }

    /**
     * 0 means unbound. Only initializeWith changes this value.
     */
    private var nativeHandle: Long = 0L

    // Re-binds to the module's native handle when it changed, then initializes once.
    private fun initializeWith(module: IPBXModule) {
        val pbxChatVMIntegrationNativeHandle = module.getPBXChatVMIntegrationNativeHandle()
        // A zero handle from the module leaves any earlier binding and its initialized state in
        // place.
        if (pbxChatVMIntegrationNativeHandle == 0L) {
            return
        }

        // On a new handle this calls the base unInitialize directly rather than this class's
        // override, so removeSink is not run against the old handle before it is replaced.
        if (nativeHandle != pbxChatVMIntegrationNativeHandle) {
            super.unInitialize()
            nativeHandle = pbxChatVMIntegrationNativeHandle
        }

        if (isInitialized()) {
            return
        }

        initialize()
    }

    private external fun addSinkImpl(
        nativeHandle: Long,
        pbxChatVmIntegrationUICallbackNativeHandle: Long
    )

    private external fun isVoicemailEnabledImpl(
        nativeHandle: Long
    ): Boolean

    private external fun queryVoiceMailItemImpl(
        nativeHandle: Long,
        callId: String
    ): Boolean

    private external fun removeSinkImpl(
        nativeHandle: Long,
        pbxChatVmIntegrationUICallbackNativeHandle: Long
    )

    override fun getTag(): String {
        return TAG
    }

    /**
     * The sink is added before super.initialize. If either handle is 0, addSink does nothing, but
     * super.initialize still runs.
     */
    override fun initialize() {
        if (isInitialized()) {
            return
        }


        addSink(
            PbxChatVMIntegrationUICallback.getNativeHandle()
        )

        super.initialize()
    }

    override fun unInitialize() {
        // Removes the same UI callback sink that initialize added, using whatever handle is
        // current at that point.
        if (!isInitialized()) {
            return
        }


        removeSink(
            PbxChatVMIntegrationUICallback.getNativeHandle()
        )

        return super.unInitialize()
    }


    private fun addSink(
        pbxChatVmIntegrationUICallbackNativeHandle: Long
    ) {
        if (nativeHandle == 0L || pbxChatVmIntegrationUICallbackNativeHandle == 0L) {
            return
        }
        addSinkImpl(
            nativeHandle,
            pbxChatVmIntegrationUICallbackNativeHandle
        )
    }

    private fun removeSink(
        pbxChatVmIntegrationUICallbackNativeHandle: Long
    ) {
        if (nativeHandle == 0L || pbxChatVmIntegrationUICallbackNativeHandle == 0L) {
            return
        }
        removeSinkImpl(
            nativeHandle,
            pbxChatVmIntegrationUICallbackNativeHandle
        )
    }

    /**
     * Returns false for an unbound instance or for a null or empty call id. The callId!! below
     * depends on that check.
     */
    fun hasVoicemailItem(callId: String?): Boolean {
        if (nativeHandle == 0L || StringUtils2.isEmptyOrNull(callId)) {
            return false
        }
        return queryVoiceMailItemImpl(nativeHandle, callId!!)
    }

    fun isVoicemailEnabled(): Boolean {
        // Returns false until a non-zero handle has been bound.
        if (nativeHandle == 0L) {
            return false
        }
        return isVoicemailEnabledImpl(nativeHandle)
    }
}
