// Stand-in for the native phone engine's emergency location manager (the engine is not part of this build): a wrapper
// over the engine's handle. The PBX module that hands it out is never created here, so the
// program holds none; it offers the handle and takes the location manager's calls, which only
// the engine would act on (no address is resolved here).
package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos

class ISIPLocationMgr(val nativeHandle: Long) {
    fun setCountryCode(countryCode: String) {}

    fun updateAddress(
        addrDetailProto: PhoneProtos.CmmSIPAddressDetailProto,
        locInfoProto: PhoneProtos.CmmSIPPersonalLocationInfoProto,
        category: Int,
        usingSuggestion: Boolean,
    ) {}

    fun updateNomadicLocation(proto: PhoneProtos.CmmSIPCallNomadicLocation) {}

    fun updateCountryState(countryCode: String, stateId: String) {}

    fun resolveAddressId(locIp: String, bssid: String, addrId: String, autoNav: Boolean): String? = null

    fun chooseAddress(option: Int, addrId: String, companyPageIndex: Int) {}

    /** The names of the states of [countryCode] that the service covers; the engine would tell. */
    fun getStateList(countryCode: String): List<String>? = null

    /** The names of the cities of [stateId] in [countryCode]; the engine would tell. */
    fun getCityList(countryCode: String, stateId: String): List<String>? = null

    fun startLocation() {}

    fun stopLocation() {}

    fun refreshLocation() {}

    fun reset() {}
}
