package org.kp.tpmg.ttg.dmc.utils

import androidx.drawerlayout.widget.DrawerLayout
import org.kp.tpmg.ttg.dmc.common.service.models.DMCEmailResponse
import org.kp.tpmg.ttg.dmc.common.service.models.DMCMembersModel
import org.kp.tpmg.ttg.dmc.common.service.models.DMCQRCodeResponse
import org.kp.tpmg.ttg.dmc.common.service.models.EntitlementDecisions
import org.kp.tpmg.ttg.dmc.common.service.models.MembershipCardData

/**
 * The digital member card's shared state: the member and app values the requests send, the
 * service addresses from the app profile, and what the card screens fetched and chose. One
 * instance lives for the process; resetDmcData clears what belongs to a signed-in session.
 */
class DeviceOrientationManager private constructor() {

    var memberMrn: String? = null
    var osVersion: String? = null
    var userAgentCategory: String? = null
    var appName: String? = null
    var apiKey: String? = null
    var userAgentType: String? = null
    var userId: String? = null
    var ssoSession: String? = null
    var relId: String? = null
    var osType: String? = null
    var guid: String? = null
    var appVersion: String? = null
    var appId: String? = null
    var domain: String? = null
    var xMBLCorrelation: String? = null

    var dmcEmailConsentApiURL: String? = null
    var dmcEmailPrivacyApiURL: String? = null
    var dmcKPLogosApiURL: String? = null
    var dmcMemberCardApiURL: String? = null
    var dmcMemberPhotoApiURL: String? = null
    var dmcQRCodeApiUrl: String? = null

    var membersList: List<DMCMembersModel> = ArrayList()
    var entitledMrnList: List<EntitlementDecisions> = ArrayList()
    var dmcMemberCardResponseList: MutableList<MembershipCardData>? = null
    var mSelectedProxies: MutableList<MembershipCardData>? = ArrayList()
    var dmcEmailResponse: DMCEmailResponse? = null
    var dmcqrCodeResponse: DMCQRCodeResponse? = null
    var dmcMemCardSelectedIndex: Int = 0
    var selectedMrn: String? = null

    var didLogosDownloaded: Boolean = false
    var isFullScreenLoaded: Boolean = false
    var isDMCLaunched: Boolean = false
    var isComingFromLandingPage: Boolean = false
    var listCreated: Boolean = false
    val isListCreated: Boolean
        get() = listCreated
    private var landscapeMode: Boolean = false

    var mDrawerLayout: DrawerLayout? = null

    fun setLandscapeMode(landscape: Boolean) {
        landscapeMode = landscape
    }

    /**
     * Forgets the cards, the responses and the choices of the session that ended; the addresses
     * and app values stay until the next load.
     */
    fun resetDmcData() {
        dmcMemberCardResponseList = null
        mSelectedProxies = ArrayList()
        dmcEmailResponse = null
        dmcqrCodeResponse = null
        dmcMemCardSelectedIndex = 0
        selectedMrn = null
        didLogosDownloaded = false
        isFullScreenLoaded = false
        isDMCLaunched = false
        listCreated = false
        membersList = ArrayList()
        entitledMrnList = ArrayList()
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: DeviceOrientationManager by lazy { DeviceOrientationManager() }

        @JvmStatic
        fun getInstance(): DeviceOrientationManager = instance
    }
}
