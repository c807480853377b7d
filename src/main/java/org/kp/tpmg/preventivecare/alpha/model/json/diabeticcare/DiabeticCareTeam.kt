/*
 * Gson model for a care-team block: a title, a subtitle and a nullable list of provider objects,
 * keyed by same-named JSON fields.
 */
package org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DiabeticCareTeam (
        @Expose @SerializedName( "providers" ) var providers: List<DiabeticCareProviderObj>?,
        @Expose @SerializedName( "subTitle" ) var subTitle: String?,
        @Expose @SerializedName( "title" ) var title: String?
)
