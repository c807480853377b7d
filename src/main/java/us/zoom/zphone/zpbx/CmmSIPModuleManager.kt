/*
 * Picks and lazily creates the SIP phone module that fits the current mode reported by
 * CmmSIPCallManager: the cloud PBX module, or a PSI module that is Avaya, Mitel or generic SIP
 * integration. The modules themselves are held and built by ISIPModuleCreator, and this class only
 * chooses among them. Each getter that takes a create flag first reads the creator's module and,
 * if it is absent and create is true, runs the matching create method and reads again. The service
 * getters all pass create=false, so they return null until createSipPhoneModule or a create=true
 * getter has built a module.
 */
package us.zoom.zphone.zpbx

import us.zoom.core.helper.Logger2
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.ICallService
import us.zoom.zphone.server.IModuleBase
import us.zoom.zphone.server.ISIPModuleCreator
import us.zoom.zphone.zpbx.server.IPBXCallService
import us.zoom.zphone.zpbx.server.IPBXModule
import us.zoom.zphone.zpbx.server.IPBXParkService
import us.zoom.zphone.zpsi.server.IPSICallService
import us.zoom.zphone.zpsi.server.IPSIModule
import us.zoom.zphone.zpsi.server.avaya.IAvayaCallService
import us.zoom.zphone.zpsi.server.avaya.IAvayaModule
import us.zoom.zphone.zpsi.server.mitel.IMitelCallForwardService
import us.zoom.zphone.zpsi.server.mitel.IMitelCallService
import us.zoom.zphone.zpsi.server.mitel.IMitelConfigurationService
import us.zoom.zphone.zpsi.server.mitel.IMitelLocationService
import us.zoom.zphone.zpsi.server.mitel.IMitelModule

class CmmSIPModuleManager {
    private fun createPsiModule(): Boolean {
        Logger2.e(TAG, "createPSIModuleInstance")
        // getPsiModuleOrNull passes create=false, so this check cannot loop back into
        // createPsiModule.
        if (getPsiModuleOrNull() != null) {
            Logger2.e(TAG, "createPSIModuleInstance, module exist")
            return true
        }

        // Avaya mode is tested before Mitel, and any other mode falls to the generic integration
        // module; a missing creator yields false.
        return when {
            CmmSIPCallManager.getInstance().isAvayaMode() -> ISIPModuleCreator.getInstance()?.createAvayaModule() ?: false
            CmmSIPCallManager.getInstance().isMitelMode() -> ISIPModuleCreator.getInstance()?.createMitelModule() ?: false
            else -> ISIPModuleCreator.getInstance()?.createSipIntegrationModule() ?: false
        }
    }

    private fun createCloudPbxModule(): Boolean {
        Logger2.e(TAG, "createCloudPbxModuleInstance")
        if (getCloudPbx() != null) {
            Logger2.e(TAG, "createCloudPbxModuleInstance, module exist")
            return true
        }
        // Returns false when there is no ISIPModuleCreator instance.
        return ISIPModuleCreator.getInstance()?.createPbxModule() ?: false
    }

    fun createSipPhoneModule() {
        Logger2.e(TAG, "createSipPhoneModuleInstance")
        // Cloud PBX wins over PSI; when neither mode holds nothing is created, and the create
        // result is discarded.
        when {
            CmmSIPCallManager.getInstance().isCloudPBX() -> createCloudPbxModule()
            CmmSIPCallManager.getInstance().isPSIEnabled() || CmmSIPCallManager.getInstance().isSIPIntegrationEnabled() -> createPsiModule()
        }
    }

    fun getModule(create: Boolean): IModuleBase? {
        return when {
            // Any mode that is not cloud PBX is treated as PSI, even if PSI and SIP integration
            // are both off.
            CmmSIPCallManager.getInstance().isCloudPBX() -> getCloudPbxModule(create)
            else -> getPsiModule(create)
        }
    }

    fun getPsiModule(create: Boolean): IPSIModule? {
        return when {
            CmmSIPCallManager.getInstance().isAvayaMode() -> getAvayaModule(create)
            CmmSIPCallManager.getInstance().isMitelMode() -> getMitelModule(create)
            else -> getIntegrationModule(create)
        }
    }

    fun getIntegrationModule(create: Boolean): IPSIModule? {
        val creator = ISIPModuleCreator.getInstance()
        // The creator is read once before any creation; if it is null, creation returns false and
        // the result is null.
        return creator?.sipIntegrationModule
            ?: if (create && createPsiModule()) {
                creator?.sipIntegrationModule
            } else {
                null
            }
    }

    fun getAvayaModule(create: Boolean): IAvayaModule? {
        val creator = ISIPModuleCreator.getInstance()
        return creator?.avayaModule
            ?: if (create && createPsiModule()) {
                creator?.avayaModule
            } else {
                null
            }
    }

    fun destroyModule() {
        Logger2.e(TAG, "destroyModuleInstance")
        // Teardown is left entirely to the creator, with no mode check here.
        ISIPModuleCreator.getInstance()?.destroyModule()
    }

    /**
     * The mode is read at call time, so a mode change moves callers to the other module's service.
     */
    fun getCallService(): ICallService? = selectCallService(CmmSIPCallManager.getInstance().isCloudPBX())

    fun getCloudPbxModule(create: Boolean): IPBXModule? {
        val creator = ISIPModuleCreator.getInstance()
        return creator?.pbxModule
            ?: if (create && createCloudPbxModule()) {
                creator?.pbxModule
            } else {
                null
            }
    }

    /**
     * Does not create the Avaya module, so this is null until that module already exists.
     */
    fun getAvayaCallService(): IAvayaCallService? = getAvayaModule(false)?.createCallService()

    fun getMitelModule(create: Boolean): IMitelModule? {
        val creator = ISIPModuleCreator.getInstance()
        return creator?.mitelModule
            ?: if (create && createPsiModule()) {
                creator?.mitelModule
            } else {
                null
            }
    }

    fun selectCallService(isCloudPBX: Boolean): ICallService? {
        return when {
            isCloudPBX -> getCloudPbxCallService()
            else -> getPsiCallService()
        }
    }

    /**
     * Null while the cloud PBX module has not been built.
     */
    fun getCloudPbxCallService(): IPBXCallService? = getCloudPbx()?.getPBXCallService()

    fun getCloudPbx(): IPBXModule? = getCloudPbxModule(false)

    fun getMitelCallForwardService(): IMitelCallForwardService? = getMitelModule(false)?.getMitelCallForwardService()

    fun getMitelCallService(): IMitelCallService? = getMitelModule(false)?.getMitelCallService()

    fun getMitelConfigurationService(): IMitelConfigurationService? = getMitelModule(false)?.getMitelConfigurationService()

    fun getMitelLocationService(): IMitelLocationService? = getMitelModule(false)?.getMitelLocationService()

    fun getCurrentModule(): IModuleBase? = getModule(false)

    fun getParkService(): IPBXParkService? = getCloudPbx()?.getPBXParkService()

    /**
     * Follows the current Avaya, Mitel or integration mode and never creates a module.
     */
    fun getPsiCallService(): IPSICallService? = getPsiModuleOrNull()?.getPSICallService()

    fun getPsiModuleOrNull(): IPSIModule? = getPsiModule(false)

    fun getIntegrationCallService(): IPSICallService? = getIntegrationModule(false)?.getPSICallService()

    companion object {
        private const val TAG = "CmmSIPModuleManager"
        // Kotlin's default lazy is synchronized, so only one manager is ever built.
        private val instance = lazy { CmmSIPModuleManager() }

        @JvmStatic
        fun getInstance(): CmmSIPModuleManager = instance.value
    }
}
