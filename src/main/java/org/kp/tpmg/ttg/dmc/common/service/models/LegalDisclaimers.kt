/*
 * Groups disclaimer texts in one Serializable object; the entity relationship and precertification
 * texts may be null.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The two other disclaimers are typed Any?, so callers must check their runtime type before using
 * them as text.
 */
data class LegalDisclaimers(
    var disclaimer911: String,
    var emergencyCareDisclaimer: String,
    var entityRelationshipDisclaimer: String?,
    var idCardIdentificationOnlyDisclaimer: String,
    @SerializedName("otherDisclaimer1")
    @Expose
    var otherDisclaimer1: Any?,
    @SerializedName("otherDisclaimer2")
    @Expose
    var otherDisclaimer2: Any?,
    var precertificationDisclaimer: String?
) : Serializable
