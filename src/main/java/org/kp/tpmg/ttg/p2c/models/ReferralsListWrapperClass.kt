/*
 * Plain data holder for one referral entry: every text field is a nullable String that starts null
 * and is filled by assignment after construction. Dates, codes and identifiers stay as raw
 * strings, with no parsing or checks.
 */
package org.kp.tpmg.ttg.p2c.models

import java.io.Serializable

/**
 * Implements java.io.Serializable and declares no serialVersionUID, so adding or removing
 * properties changes the implicit one.
 */
class ReferralsListWrapperClass : Serializable {
    var providerRerralResourceId: String? = null
    var spcialityRequestId: String? = null
    var entryUserId: String? = null
    var updateUserId: String? = null
    var appointmentKey: String? = null
    var memberType: String? = null
    var referralId: String? = null
    var facilityCode: String? = null
    var statusCode: String? = null
    var statusDescription: String? = null
    var assetIds: String? = null
    var serviceDate: String? = null
    var responseDate: String? = null
    var notes: String? = null
    var initiationDate: String? = null
    var problemReasonCode: String? = null
    var problemReasonDescription: String? = null
    var problemReasonShortDescription: String? = null
    var spcltyRqstIk: String? = null
    var provider: String? = null
    var facilityName: String? = null
    var specialtyCode: String? = null
    var specialtyName: String? = null
    var memberFName: String? = null
    var memberLName: String? = null
    var reflRSRCId: String? = null
    var source: String? = null
    var mrn: String? = null
    var parrsAptId: String? = null
    var parrsAptIk: String? = null
    var cancelPhoneNumber: String? = null
    var rebookPhoneNumber: String? = null
    /**
     * The only non-nullable and non-String property; it starts false and nothing here sets it.
     */
    var isHeader = false
}
