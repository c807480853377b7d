/*
 * Holds one provider from a referral booking response, with each property filled by Gson from the
 * JSON key named in its SerializedName annotation. It is Serializable so that ReferralSlot can
 * write it into a Parcel with writeSerializable. The derived picture URL keeps three cases apart:
 * no photo, a silhouette photo that is hidden, and a real photo.
 */
package org.kp.tpmg.ttg.p2c.models.json.referralbooking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReferralProvider(
    @SerializedName("cid") var cid: String?,
    @SerializedName("communication") var communication: String?,
    @SerializedName("gender") var gender: String?,
    @SerializedName("homePageUrl") var homePageUrl: String?,
    @SerializedName("internalId") var internalId: String?,
    @SerializedName("mnemonic") var mnemonic: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("panel") var panel: String?,
    @SerializedName("photoUrl") var photoUrl: String?,
    @SerializedName("providerCID") var providerCID: String?,
    @SerializedName("resourceId") var resourceId: String?,
    @SerializedName("role") var role: String?,
    @SerializedName("service") var service: String?,
    @SerializedName("type") var type: String?,
    @SerializedName("typeCode") var typeCode: String?,
) : Serializable {

    // Silhouette placeholder pictures are hidden by returning an empty URL
    val profilePictureWithSilhouetteRestriction: String?
        get() =
            when (photoUrl) {
                // A missing photo stays null rather than becoming the empty string that marks a
                // silhouette.
                null -> null
                else ->
                    if (photoUrl!!.contains(
                            "silhouette",
                            ignoreCase = true,
                        )
                    ) {
                        ""
                    } else {
                        // The match is a case-insensitive substring test anywhere in the URL, so
                        // ".../SILHOUETTE_male.png" yields "" and ".../jdoe.jpg" is returned
                        // unchanged.
                        photoUrl
                    }
            }
}
