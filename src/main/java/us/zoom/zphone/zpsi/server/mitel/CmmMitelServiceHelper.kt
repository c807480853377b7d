/*
 * Gives the Mitel phone UI one place to read call-forward settings, home configuration, number
 * support and license state, pulling each read from services obtained through CmmSIPModuleManager.
 * License state is pushed in: after registerListeners, each license update is cached and a SIP
 * info refresh is broadcast. release detaches listeners and clears cached license and settings, so
 * license checks return to their pre-update behaviour.
 */
package us.zoom.zphone.zpsi.server.mitel

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.StringUtils2
import us.zoom.videomeetings.R
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.CmmSIPModuleManager
import us.zoom.zphone.zpsi.server.IPSICallServiceListenerUI

class CmmMitelServiceHelper {
    companion object{
        private const val TAG = "CmmMitelServiceHelper"
        /**
         * The lazy SYNCHRONIZED delegate builds the single helper once, even when several threads
         * reach getInstance at the same time.
         */
        private val sharedInstance: CmmMitelServiceHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CmmMitelServiceHelper() }

        @JvmStatic
        fun getInstance(): CmmMitelServiceHelper = sharedInstance
    }
    private var license: PhoneProtos.MitelLicenseProto? = null
    /**
     * Separates "no update yet" from "an update carried a null license"; isLicenseValid and
     * getErrorMessage treat these two cases differently.
     */
    private var licenseReceived = false

    private val configListener = object : IMitelConfigurationServiceListenerUI.ConfigListener{
        override fun onLicenseUpdated(license: PhoneProtos.MitelLicenseProto?) {
            // A null license delivered by an update still counts as received, which later reads as
            // "no license".
            licenseReceived = true
            this@CmmMitelServiceHelper.license = license
            IPSICallServiceListenerUI.instance.notifySipInfoUpdated()
        }
    }

    fun getCallForwardQuery(): String? {
        return CmmSIPModuleManager.getInstance().getMitelCallForwardService()?.queryConfig()
    }

    /**
     * Holds the last settings parsed by loadCallForwardConfig, so a later load that gets no data
     * can still return them.
     */
    private var callForwardConfig: CallForwardSettings? = null

    fun loadCallForwardConfig(): CallForwardSettings? {
        val data = CmmSIPModuleManager.getInstance().getMitelCallForwardService()?.getConfig()
        // With no service or no native config, the cached settings are returned, which is null
        // before any successful load.
        data ?: return callForwardConfig
        callForwardConfig = CallForwardSettings.fromProto(data)
        return callForwardConfig
    }

    /**
     * Converts the settings to proto and submits them, returning the service's string result, or
     * null when the service is missing.
     */
    fun formatCallForwardRule(data: CallForwardSettings): String? {
        return CmmSIPModuleManager.getInstance().getMitelCallForwardService()?.submitConfig(data.toProto())
    }

    fun isCallForwardingEnabled(): Boolean {
        val home = getHomeConfig()
        home ?: return false
        return home.isCallForwardingEnabled
    }

    fun isCallForwardingActive(): Boolean {
        if (!isCallForwardingEnabled()) {
            return false
        }
        // If the home config allows forwarding but no settings were ever loaded, this yields
        // false.
        return loadCallForwardConfig()?.isEnabled() == true
    }

    fun isEmergencyLocationAvailable(): Boolean {
        val home = getHomeConfig()
        home ?: return false
        return home.isEmergencyLocationAvailable
    }

    fun getHomeConfig(): PhoneProtos.MitelHomeConfigProto? {
        return CmmSIPModuleManager.getInstance().getMitelConfigurationService()?.getHomeConfig()
    }

    fun isNumberSupported(number: String): Boolean {
        val isSupported = CmmSIPModuleManager.getInstance().getMitelConfigurationService()?.isSupportedNumber(number)
        isSupported ?: return false
        return isSupported
    }

    fun isLicenseValid(): Boolean {
        if (!CmmSIPCallManager.getInstance().isCredentialValid()) {
            return false
        }
        // Until a license has been received, it is treated as valid.
        if (!licenseReceived) {
            return true
        }
        val license = license
        return (license != null) && license.isActive
    }

    /**
     * Checks run in priority order: invalid credentials, then a received-but-null license, then an
     * inactive license's own alertMessage. Before any license arrives, or with no app context for
     * the string lookups, the result is null.
     */
    fun getErrorMessage(): String? {
        val context = ZmBaseApplication.getAppContext()
        if(!CmmSIPCallManager.getInstance().isCredentialValid()) {
            return context?.getString(R.string.zm_psi_mitel_invalid_credentials_857618)
        }else if (licenseReceived && (license == null)) {
            return context?.getString(R.string.zm_psi_mitel_no_license_857618)
        }else if ((license == null) || !license!!.isActive) {
            return license?.alertMessage
        }else{
            return null
        }
    }

    fun registerListeners() {
        IMitelConfigurationServiceListenerUI.instance.addListener(configListener)
        IMitelLocationServiceListenerUI.instance.addListener(locationListener)
    }

    private val locationListener = object : IMitelLocationServiceListenerUI.LocationListener {
        // On failure, the server's errorMsg is shown, with a generic string used when it is empty;
        // the localized strings are skipped if there is no app context.
        override fun onLocationResult(success: Boolean, errorMsg: String) {
            val context = ZmBaseApplication.getAppContext()
            if(success){
                context?.let {
                    CmmSIPCallManager.getInstance().showTipMessage(it.getString(R.string.zm_psi_mitel_location_succeeded_857618))
                }
            }else{
                if (StringUtils2.isEmptyOrNull(errorMsg)) {
                    context?.let {
                        CmmSIPCallManager.getInstance().showErrorMessage(it.getString(R.string.zm_psi_mitel_location_failed_857618))
                    }
                }else{
                    CmmSIPCallManager.getInstance().showErrorMessage(errorMsg)
                }
            }
        }
    }

    /**
     * Detaches the native listeners first, then the UI callbacks, and then resets the cached
     * state; registerListeners must run again to receive license updates.
     */
    fun release(){
        CmmSIPModuleManager.getInstance().getMitelConfigurationService()?.removeListener()
        CmmSIPModuleManager.getInstance().getMitelLocationService()?.removeListener()
        IMitelConfigurationServiceListenerUI.instance.removeListener(configListener)
        IMitelLocationServiceListenerUI.instance.removeListener(locationListener)
        license = null
        licenseReceived = false
        callForwardConfig = null
    }
}
