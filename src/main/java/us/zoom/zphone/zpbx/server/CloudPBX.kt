/*
 * Wraps a native handle and reads account configuration from native code: area code, billing
 * plans, country, extension, video greeting, outbound caller IDs and a settings link. Every public
 * getter checks the handle first. When the handle is 0 it returns null, or false for the boolean
 * getter, and makes no native call. Only the caller ID list arrives as bytes, and it is decoded
 * here as a protobuf message.
 */
package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.core.helper.Logger2

class CloudPBX(private val nativeHandle: Long) {

    private var areaCode: String? = null
    private var billingPlans: List<String>? = null
    private var countryCode: String? = null
    private var countryName: String? = null
    private var customerProxyEnableUserLocation: Boolean = false
    private var extension: String? = null
    private var extensionId: String? = null
    private var mailVideoGreeting: String? = null
    private var outboundCallerIdList: PhoneProtos.OutboundCallerIDList? = null
    private var rcSettingsLink: String? = null


    private external fun getAreaCodeImpl(nativeHandler: Long): String

    private external fun getBillingPlansImpl(nativeHandler: Long): List<String>

    private external fun getCountryCodeImpl(nativeHandler: Long): String

    private external fun getCountryNameImpl(nativeHandler: Long): String

    private external fun getCustomerProxyEnableUserLocationImpl(nativeHandler: Long): Boolean

    private external fun getExtensionIdImpl(nativeHandler: Long): String

    private external fun getExtensionImpl(nativeHandler: Long): String

    private external fun getMailVideoGreetingImpl(nativeHandler: Long): String

    /**
     * Returns serialized protobuf bytes or null, and getOutboundCallerIdList decodes them.
     */
    private external fun getNewCallerIdImpl(nativeHandler: Long): ByteArray?

    private external fun getRcSettingsLinkImpl(nativeHandler: Long): String

    /**
     * For example, with nativeHandle 0 this returns null without calling getAreaCodeImpl;
     * otherwise it returns the native string unchanged.
     */
    fun getAreaCode(): String? {
        if (nativeHandle == 0L) {
            return null
        }
        return getAreaCodeImpl(nativeHandle)
    }

    fun getBillingPlans(): List<String>? {
        if (nativeHandle == 0L) {
            return null
        }
        return getBillingPlansImpl(nativeHandle)
    }

    fun getCountryCode(): String? {
        if (nativeHandle == 0L) {
            return null
        }
        return getCountryCodeImpl(nativeHandle)
    }

    fun getCountryName(): String? {
        if (nativeHandle == 0L) {
            return null
        }
        return getCountryNameImpl(nativeHandle)
    }

    /**
     * Returns false rather than null on a 0 handle, because the result type is a non-null Boolean.
     */
    fun isCustomerProxyEnableUserLocation(): Boolean {
        return if (nativeHandle == 0L) {
            false
        } else getCustomerProxyEnableUserLocationImpl(nativeHandle)
    }

    fun getExtension(): String? {
        if (nativeHandle == 0L) {
            return null
        }
        return getExtensionImpl(nativeHandle)
    }

    fun getExtensionId(): String? {
        if (nativeHandle == 0L) {
            return null
        }
        return getExtensionIdImpl(nativeHandle)
    }

    fun getNativeHandle(): Long {
        return nativeHandle
    }

    fun getMailVideoGreeting(): String? {
        if (nativeHandle == 0L) {
            return null
        }
        return getMailVideoGreetingImpl(nativeHandle)
    }

    /**
     * Reads bytes from getNewCallerIdImpl and decodes them with the protobuf parseFrom. It returns
     * null when the handle is 0, when native returns null bytes, or when parsing throws.
     */
    fun getOutboundCallerIdList(): PhoneProtos.OutboundCallerIDList? {
        if (nativeHandle == 0L) {
            return null
        }
        var list: PhoneProtos.OutboundCallerIDList? = null
        val newCallerIdImpl: ByteArray? = getNewCallerIdImpl(nativeHandle)

        if (newCallerIdImpl != null) {
            try {
                // A parse failure is caught and logged with its exception, and list stays null, so
                // callers see the same null as for missing data.
                list = PhoneProtos.OutboundCallerIDList.parseFrom(newCallerIdImpl)
            } catch (e: Exception) {
                Logger2.error("ISIPCallConfigration", e, "getCloudPBXInfo")
            }
        }

        return list
    }

    fun getRcSettingsLink(): String? {
        if (nativeHandle == 0L) {
            return null
        }
        return getRcSettingsLinkImpl(nativeHandle)
    }
}
