/*
 * Gson-mapped provider record attached to a referral, with identity, contact, specialty, facility
 * and photo fields, all nullable. It is Serializable so the AppointmentReferral that holds it can
 * be serialized, and its nested AppointmentFacility is Serializable too. The helper members only
 * read photoUrl and isHuman to derive display decisions and never change state.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppointmentProvider : Serializable {
    @SerializedName("cid")
    var cid: String? = null

    @SerializedName("communication")
    var communication: String? = null

    @SerializedName("facility")
    var facility: AppointmentFacility? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("homePageUrl")
    var homePageUrl: String? = null

    @SerializedName("internalId")
    var internalId: String? = null

    @SerializedName("mnemonic")
    var mnemonic: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("nuid")
    var nuid: String? = null

    @SerializedName("panel")
    var panel: String? = null

    @SerializedName("photoUrl")
    var photoUrl: String? = null

    @SerializedName("providerId")
    var providerId: String? = null

    @SerializedName("providerName")
    var providerName: String? = null

    @SerializedName("providerPhoneAreaCode")
    var providerPhoneAreaCode: String? = null

    @SerializedName("providerPhoneNumber")
    var providerPhoneNumber: String? = null

    @SerializedName("resourceId")
    var resourceId: String? = null

    @SerializedName("role")
    var role: String? = null

    @SerializedName("service")
    var service: String? = null

    @SerializedName("specialtyAreaCode")
    var specialtyAreaCode: String? = null

    @SerializedName("specialtyAreaName")
    var specialtyAreaName: String? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * Defaults to false, but an explicit JSON null can still leave it null after parsing, so read
     * it through isProviderHuman.
     */
    @SerializedName("isHuman")
    var isHuman: Boolean? = false

    /**
     * Returns photoUrl unless it contains "silhouette", ignoring case. For example,
     * ".../Silhouette.png" yields null, and a null photoUrl also yields null.
     */
    val profilePictureWithSilhouetteRestriction: String?
        get() = if (photoUrl?.contains("silhouette", true) == true) {
            null
        } else {
            photoUrl
        }

    /**
     * True for a silhouette URL or an empty string. A null photoUrl gives false, because both safe
     * calls produce null and null is not equal to true.
     */
    fun isPhotoUrlEmptyOrSilhouette() =
        photoUrl?.contains("silhouette", true) == true || photoUrl?.isEmpty() == true

    /**
     * Maps a null isHuman to false, so callers always get a plain Boolean.
     */
    fun isProviderHuman() = if (isHuman == null) false else isHuman!!

}
