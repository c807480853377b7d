/*
 * Holds Gson-serialized confirmation reference parameters: phone numbers, facility, procedure and
 * specialty codes, referral fields, a status code and asset ids. Every property is a non-null
 * String except assetIds.
 */
package org.kp.tpmg.ttg.p2c.models

import com.google.gson.annotations.SerializedName

/**
 * All fourteen constructor values are required. JSON keys equal the property names and bind to the
 * backing fields. assetIds alone may be null, so a missing list is representable.
 */
class ConfirmApptRefParam (
    @field:SerializedName("cnclPhoneNbr")
    var cnclPhoneNbr: String,
    @field:SerializedName("facCd")
    var facCd: String,
    @field:SerializedName("orgFacId")
    var orgFacId: String,
    @field:SerializedName("parrsAptIk")
    var parrsAptIk: String,
    @field:SerializedName("prcCd")
    var prcCd: String,
    @field:SerializedName("prcDesc")
    var prcDesc: String,
    @field:SerializedName("rbkPhoneNbr")
    var rbkPhoneNbr: String,
    @field:SerializedName("reflInitiationDt")
    var reflInitiationDt: String,
    @field:SerializedName("reflRSRCId")
    var reflRSRCId: String,
    @field:SerializedName("spcltyRqstIk")
    var spcltyRqstIk: String,
    @field:SerializedName("specCd")
    var specCd: String,
    @field:SerializedName("problemShortDesc")
    var problemShortDesc: String,
    @field:SerializedName("statusCode")
    var statusCode: String,
    @field:SerializedName("assetIds")
    var assetIds: List<String>?
)
