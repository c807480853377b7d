/*
 * Turns a JWT ID token into a User. decodeIDToken splits the token on dots, URL-safe Base64
 * decodes the second segment, parses it as JSON and copies the claims into User fields. The
 * kpEmailJSON claim is itself a JSON string, which getEmailOrNull parses, and only its value
 * reaches User. Any Exception along the way yields Failure instead of a throw.
 */
package org.kp.mdk.kpconsumerauth.util

import android.util.Base64
import org.json.JSONObject

@SuppressWarnings("TooGenericExceptionCaught", "ComplexMethod")
class TokenHelper {

    /**
     * Result of decodeIDToken: DecodeSuccess wraps the built User, and Failure wraps an Error
     * whose message includes the caught exception.
     */
    sealed class TokenDecodingResult {
        data class DecodeSuccess(val data: User) : TokenDecodingResult()
        data class Failure(val message: Error) : TokenDecodingResult()
    }

    @SuppressWarnings("LongMethod")
    fun decodeIDToken(idToken: String): TokenDecodingResult {
        return try {
            val chunks = splitJWTToken(idToken)
            // Index 1 is the claims segment of header.claims.signature. A token with no dot gives
            // one chunk, so this throws, and the catch below returns Failure.
            val claims = chunks[1]
            // If decoding fails, decodeToken returns the exception text. That text is not JSON, so
            // JSONObject throws on the next line and the result is Failure.
            val json = decodeToken(claims)
            val jsonObject = JSONObject(json)
            // A missing claim gives an empty string here, and getEmailOrNull then returns null, so
            // kpEmail stays null without failing the whole decode.
            val kpEmailJson = jsonObject.optString(KPEMAILJSON)
            val kpEmail = getEmailOrNull(kpEmailJson)

            // Absent string claims become empty strings and absent boolean claims become false,
            // because opt getters do not throw on missing keys. existingMember is read from the
            // returnedNewMember claim. ebizAccountRoles is null unless that claim is a JSON array.
            val user = User(
                kpGuid = jsonObject.optString(KP_GUID, TOKEN_HELPER_EMPTY_STRING),
                firstName = jsonObject.optString(FIRST_NAME),
                preferredName = jsonObject.optString(PREFERRED_NAME),
                lastName = jsonObject.optString(LAST_NAME),
                regionId = jsonObject.optString(KP_REGION_ID),
                age = jsonObject.optString(AGE),
                termsAndCondAccepted = jsonObject.optString(TERMS_AND_COND_ACCEPTED),
                kpEmail = kpEmail?.value,
                epicEmail = jsonObject.optString(EPIC_EMAIL),
                preferredLanguage = jsonObject.optString(PREFERRED_LANGUAGE),
                existingMember = jsonObject.optBoolean(RETURNED_NEW_MEMBER),
                activationStatusCode = jsonObject.optString(ACTIVATION_STATUS_CODE),
                memberShipPlanPurchaseId = jsonObject.optString(MEMBER_SHIP_PLAN_PURCHASE_ID),
                firstTimeSignonDate = jsonObject.optString(FIRSTTIMESIGNONDATE),
                disabledReasonCode = jsonObject.optString(DISABLED_REASON_CODE),
                serviceArea = jsonObject.optString(SERVICE_AREA),
                onboardedDate = jsonObject.optString(ONBOARDED_DATE),
                mobilePhone = jsonObject.optString(MOBILE_PHONE),
                newMemberEffectiveDate = jsonObject.optString(NEW_MEMBER_EFFECTIVE_DATE),
                memberShipAccountEnrollmentUnit = jsonObject.optString(MEMBER_SHIP_ACCOUNT_ENROLLMENT_UNIT),
                pznId = jsonObject.optString(PZN_ID),
                mrn = jsonObject.optString(MRN),
                mrnPrefix = jsonObject.optString(MRN_PREFIX),
                gender = jsonObject.optString(GENDER),
                registrationDate = jsonObject.optString(REGISTRATION_DATE),
                isPreEffectiveMember = jsonObject.optBoolean(PRE_EFFECTIVE_MEMBER),
                ebizAccountRoles = jsonObject.optJSONArray(EBIZ_ACCOUNT_ROLES)?.let { roles ->
                    List(roles.length()) { roles.optString(it) }
                }
            )
            TokenDecodingResult.DecodeSuccess(data = user)
        } catch (e: Exception) {
            // The message embeds the exception's toString, so the cause is kept in Failure.
            val error = Error("Error parsing JWT: $e")
            TokenDecodingResult.Failure(message = error)
        }
    }

    internal fun decodeToken(payload: String): String {
        return try {
            // URL_SAFE decodes the - and _ alphabet that JWT segments use, and a malformed segment
            // makes decode throw.
            val decoded = Base64.decode(payload, Base64.URL_SAFE)
            return String(decoded)
        } catch (e: Exception) {
            // Returns the error text instead of throwing; in decodeIDToken this text then fails
            // JSON parsing.
            return e.toString()
        }
    }

    /**
     * An empty, malformed or non-object string makes JSONObject throw, so the result is null.
     * Missing fields inside a valid object become empty strings.
     */
    internal fun getEmailOrNull(kpEmailJson: String): KpEmail? {
        return try {
            val jsonObject = JSONObject(kpEmailJson)
            KpEmail(
                value = jsonObject.optString(VALUE),
                updatedDate = jsonObject.optString(UPDATED_DATE),
                sourceSystem = jsonObject.optString(SOURCE_SYSTEM),
                type = jsonObject.optString(TYPE),
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Splits on every dot with no limit, so "h.c.s" gives [h, c, s] and a string without dots
     * gives a one-element list.
     */
    internal fun splitJWTToken(token: String): List<String> {
        return token.split(".")
    }
}
private const val ACTIVATION_STATUS_CODE = "activationStatusCode"
private const val AGE = "age"
private const val DISABLED_REASON_CODE = "disabledReasonCode"
private const val EBIZ_ACCOUNT_ROLES = "ebizAccountRoles"
private const val EPIC_EMAIL = "epicEmail"
private const val FIRSTTIMESIGNONDATE = "firstTimeSignonDate"
private const val FIRST_NAME = "firstName"
private const val GENDER = "gender"
private const val KPEMAILJSON = "kpEmailJSON"
private const val KP_GUID = "kpGUID"
private const val KP_REGION_ID = "kpRegionID"
private const val LAST_NAME = "lastName"
private const val MEMBER_SHIP_ACCOUNT_ENROLLMENT_UNIT = "memberShipAccountEnrollmentUnit"
private const val MEMBER_SHIP_PLAN_PURCHASE_ID = "memberShipPlanPurchaseId"
private const val MOBILE_PHONE = "mobilePhone"
private const val MRN = "mrn"
private const val MRN_PREFIX = "mrnPrefix"
private const val NEW_MEMBER_EFFECTIVE_DATE = "newMemberEffectiveDate"
private const val ONBOARDED_DATE = "onboardedDate"
private const val PREFERRED_LANGUAGE = "preferredLanguage"
private const val PREFERRED_NAME = "preferredName"
private const val PRE_EFFECTIVE_MEMBER = "preEffectiveMember"
private const val PRIMARY = "primary"
private const val PZN_ID = "pznId"
private const val REGISTRATION_DATE = "registrationDate"
private const val RETURNED_NEW_MEMBER = "returnedNewMember"
private const val SERVICE_AREA = "serviceArea"
private const val TERMS_AND_COND_ACCEPTED = "termsAndCondAccepted"
private const val TYPE = "type"
private const val SOURCE_SYSTEM = "sourceSystem"
private const val UPDATED_DATE = "updatedDate"
private const val VALUE = "value"
/**
 * Fallback for kpGUID when the claim is absent.
 */
private const val TOKEN_HELPER_EMPTY_STRING = ""
