/*
 * Helpers for auth flows: JWT payload reading, URL query parsing, server error-body extraction,
 * form validation, label trimming and clickable link spans. The token helpers form a chain:
 * splitJWTToken yields the dot-separated sections, decodeToken turns the second one into JSON
 * text, and getAUD/getGUID read a claim from it through getCaseInsensitiveValue. Parsing helpers
 * swallow their exceptions and return "", null or the input, so callers must treat those as "not
 * found". Only shouldIgnoreBusinessError reads shared state, the session controller's client info.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.View
import android.widget.TextView

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.JsonParser

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject
import org.kp.kpnetworking.response.PrismVariation
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.CareRegion
import org.kp.mdk.kpconsumerauth.model.SkippedBusinessError

object StringUtils {
    /**
     * Accepts a local part of 1 to 64 characters that starts and ends alphanumeric, no whitespace
     * anywhere, and a domain of 1 to 255 characters after the @ with no "--", alphanumeric-edged
     * labels and a final label of 2 to 64 letters. The local part's character class allows "..",
     * which isValidEmail rejects separately.
     */
    private val regexEmailPattern =
        "^(?!.*\\s)[A-Za-z0-9](?:[A-Za-z0-9._%+-]{0,62}[A-Za-z0-9])?@(?=[^@]{1,255}\$)" +
                "(?!.*--)[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?" +
                "(?:\\.[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,64}\$"

    /**
     * Function to parse a JSON Web Token that is split into 3, period (.) delimited sections.
     * For decoding/formatting of the 2nd section of a JWT token.
     */
    fun splitJWTToken(token: String): List<String> {
        return token.split(".") ?: "".split(".")
    }

    /**
     * Function to decode a URL-safe Base64 encoded String. To be used for the 2nd section of a JWT token.
     */
    fun decodeToken(payload: String): String {
        // decode the payload to JSON string
        return try {
            // URL_SAFE expects '-' and '_' in place of '+' and '/'.
            val decodedBytes = Base64.decode(payload, Base64.URL_SAFE)
            String(decodedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            // The exception's text comes back in place of a payload, so the claim readers below
            // fail to parse it as JSON and return "".
            e.toString()
        }
    }

    /**
     * Function to get the value of the 'AUD' key from the decoded payload (2nd section) of a JWT token
     */
    fun getAUDfromDecodedJWTToken(payloadDecoded: String): String {
        // Stays "" when the payload is not a JSON object or has no such key.
        var response = ""
        try {
            // parse the payload to get an object
            val ehV2ToObject = JSONObject(payloadDecoded)
            response = getCaseInsensitiveValue(ehV2ToObject, "AUD")
        } catch (e: Exception) {
        }
        return response
    }

    /**
     * Function to get the value of the 'kpGUID' key from the decoded payload (2nd section) of a JWT token
     */
    fun getGUIDfromDecodedJWTToken(payloadDecoded: String): String {
        var response = ""
        try {
            // parse the payload to get an object
            val ehV2ToObject = JSONObject(payloadDecoded)
            response = getCaseInsensitiveValue(ehV2ToObject, "kpGUID")
        } catch (e: Exception) {
        }
        return response
    }

    /**
     * Function to get the (case insensitive) value of a key from a decoded/parsed JSON object
     */
    fun getCaseInsensitiveValue(jsonObject: JSONObject, key: String): String {
        // Returns the first key matching in iteration order, so with both "aud" and "AUD" present
        // the result depends on that order.
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val possibleKey = keys.next()
            if (possibleKey.equals(key, true)) {
                // toString turns numbers, arrays and objects into text; a JSON null becomes
                // "null", which isKpBlank treats as blank.
                return jsonObject.get(possibleKey).toString()
            }
        }
        return ""
    }

    /**
     * Joins the given scopes into a single space-separated string.
     */
    fun parseScopes(list: List<String>): String {
        // Each scope gets a trailing space and trim removes the last one, e.g. ["openid",
        // "profile"] gives "openid profile"; an empty list gives "".
        var scopeString = ""
        list.forEach {
            scopeString += it + " "
        }
        return scopeString.trim()
    }

    @Suppress("UNCHECKED_CAST")
    fun processUrlParameters(url: String): HashMap<String, String> {
        val queryParameters = hashMapOf<String, String>()
        val parsedUri = Uri.parse(url)
        // Opaque URIs such as "mailto:x" have no query to read, so they give an empty map.
        if (parsedUri.isHierarchical) {
            parsedUri.queryParameterNames.forEach { queryName ->
                queryParameters.put(
                    queryName,
                    (parsedUri.getQueryParameter(queryName) ?: "")
                )
            }
        }
        return queryParameters
    }

    /**
     *  Given a string representing a SkippedBusinessError enum value, return
     *  whether it is in the client's list of ignored business errors.
     */
    internal fun shouldIgnoreBusinessError(context: Context, skippedBusinessError: String): Boolean {
        var skipped = false
        try {
            // valueOf is exact and case-sensitive; an unknown name throws IllegalArgumentException
            // and the result stays false.
            val enumValue = SkippedBusinessError.valueOf(skippedBusinessError)
            // A null ignore list counts as not ignored, via the == true comparison.
            skipped = (
                    DaggerWrapper.getComponent(context).getSessionController().mClientInfo.ignoredBusinessErrors
                        ?.contains(enumValue) == true
                    )
        } catch (ex: IllegalArgumentException) {
            // the passed String doesn't represent a valid enum value; just leave
            // skipped as false.
        }
        return skipped
    }

    internal fun getUserMessageFromDetails(response: PrismVariation): String? {
        var userMessage: String? = null
        try {
            // Only the first element of the "details" array is read.
            val responseObj = JSONObject(response.response)
            val detailsList = responseObj.optJSONArray("details")
            detailsList?.let {
                val detailsObject = detailsList.optJSONObject(0) // get 0th index object
                detailsObject?.let {
                    // optString gives "" for a missing key, so the result is "" when the first
                    // detail lacks userMessage and null only when the body is not JSON or has no
                    // usable details.
                    userMessage = detailsObject.optString("userMessage")
                }
            }
        } catch (jse: JSONException) {
        }
        return userMessage
    }

    internal fun getResponseDetailsCode(response: PrismVariation): String? {
        var errorCode: String? = null
        try {
            val responseObj = JSONObject(response.response)
            val detailsList = responseObj.optJSONArray("details")
            detailsList?.let {
                val detailsObject = detailsList.optJSONObject(0) // get 0th index object
                detailsObject?.let {
                    // As with userMessage, a missing "code" gives "" rather than null.
                    errorCode = detailsObject.optString("code")
                }
            }
        } catch (jse: JSONException) {
        }
        return errorCode
    }

    @Suppress("UNCHECKED_CAST")
    fun getChromeVersion(context: Context): String {
        var version = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                /* packageName = */ "com.android.chrome", /* flags = */
                PackageManager.GET_ACTIVITIES
            )
            // Keeps only the text before the first dot of versionName, e.g. "a.b.c" gives "a"; ""
            // when the package is not installed, since the lookup then throws and is swallowed.
            version = packageInfo?.versionName?.split(".")
                ?.toTypedArray()?.getOrNull(0) ?: ""

        } catch (e: Exception) {
        }

        return version
    }

    /**
     * Fits "name version" into at most 19 characters. Example: "My Application Name" and "1.2.3"
     * give nameLimit 20-1-5=14, name "My Application", versionLimit 5, and a joined 20 characters;
     * as nameLimit is above 3 the name drops one more character, giving "My Applicatio 1.2.3"
     * (19).
     */
    fun formatAppNameAndVersion(appName: String, appVersion: String): String {
        val trimmedName = appName.trim()
        val trimmedVersion = appVersion.trim()

        val spaceCount = 1
        // Never allows fewer than 3 name characters, however long the version is.
        var nameLimit = (20 - spaceCount - appVersion.length)
        if (nameLimit < 3) {
            nameLimit = 3
        }
        val nameTrimmed = if (trimmedName.length > nameLimit) {
            trimmedName.take(nameLimit)
        } else {
            trimmedName
        }
        val versionLimit = (20 - spaceCount - nameTrimmed.length)
        val versionTrimmed = if (trimmedVersion.length > versionLimit) {
            trimmedVersion.take(versionLimit)
        } else {
            trimmedVersion
        }
        // With either part empty, no separating space is added.
        if (nameTrimmed.isEmpty()) {
            return versionTrimmed
        }
        if (versionTrimmed.isEmpty()) {
            return nameTrimmed
        }
        val ret = "$nameTrimmed $versionTrimmed"
        if (ret.length <= 19) {
            return ret
        } else {
            return if (nameLimit > 3) {
                val shortenedName = nameTrimmed.take(nameLimit - 1)
                "$shortenedName $versionTrimmed"
            } else {
                // Here the name is capped at 3 characters, so the version is cut to fill the
                // remaining 18 minus name length.
                val shortenedVersion = versionTrimmed.take(18 - nameTrimmed.length)
                "$nameTrimmed $shortenedVersion"
            }
        }

    }

    fun isBlank(string: String?): Boolean {
        return  string == null || string.isBlank()
    }

    fun isKpBlank(string: String?) : Boolean {
        // Also catches the literal "null" that a JSON null becomes once stringified.
        return isBlank(string) || string == "null"
    }

    /**
     * Each link's text must occur in the TextView's text, and the pairs must be passed in the
     * order they appear, because each search starts just after the previous match. A missing text
     * gives index -1, and setSpan then throws IndexOutOfBoundsException.
     */
    fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(this.text)
        var startIndexOfLink = -1
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Resetting the selection clears the highlight LinkMovementMethod leaves on
                    // the tapped span before the listener runs.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.color = resources.getColor(R.color.kpca_interactive_blue, null)
                    textPaint.isUnderlineText = false // set to false to remove underline
                }
            }
            startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)

            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without this movement method the spans are drawn but taps never reach onClick.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    internal fun isValidEmail(email: String): Boolean {
        var validation = false
        if (email.isNotEmpty()) {
            val pattern: Pattern = Pattern.compile(regexEmailPattern)
            // Leading and trailing spaces are trimmed before matching, but the ".." check below
            // sees the untrimmed string.
            val matcher = pattern.matcher(email.trim())
            var checkEmailForSequentialDotsInLocalPart = StringUtils.checkEmailForSequentialDotsInLocalPart(email)
            validation = (matcher.matches() && !checkEmailForSequentialDotsInLocalPart)
        }
        return validation
    }

    internal fun checkEmailForSequentialDotsInLocalPart(email: String): Boolean {
        // True when ".." appears anywhere; the domain pattern already forbids it there, so in
        // effect this guards the local part.
        return Pattern.compile(
                ".*\\.\\..*"
        ).matcher(email).matches()
    }


    internal fun isValidName(name: String): Boolean {
        var validation = false
        if (name.isNotEmpty()) {
            // Allows both the standard and the curly apostrophe `'` and "’"
            val pattern: Pattern = Pattern.compile("^[a-zA-Z\\s\\-'’]+$")
            val matcher: Matcher = pattern.matcher(name)
            validation = matcher.matches()
        }
        return validation
    }

    internal fun isValidNameLength(name: String): Boolean {
        var validation = false
        // Counts characters including surrounding whitespace; 1 to 50 passes.
        if (name.isNotEmpty() && name.length <= 50) {
            validation = true
        }
        return validation
    }

    /**
     * @param: phoneNum - A cs of format ###-###-####, other than 000-000-0000; may also be null or empty
     */
    fun isPhoneValid(phoneNum: CharSequence?): Boolean {
        //Allow phone number to be left empty
        return phoneNum == null || phoneNum.isEmpty() || Pattern.matches(
                "^\\d{3}-\\d{3}-\\d{4}$", phoneNum
        ) &&
                phoneNum.toString() != "000-000-0000"
    }

    fun getUserMessage(response: PrismVariation): String? {
        var userMessage: String? = null
        try {
            val responseObj = JsonParser.parseString(response.response).asJsonObject
            // A missing top-level "userMessage" gives a null element, and the resulting exception
            // is swallowed so the result is null.
            userMessage = responseObj["userMessage"].asString
        } catch (e: Exception) {
        }
        return userMessage
    }

    internal fun mrnCheck(mrn: String, area: CareRegion?): Boolean {
        val mrnGeneralPattern = Pattern.compile("^\\d{1,12}$")
        val mrnWashingtonPattern = Pattern.compile("^\\d{1,8}\$")
        val mrnSoCalPattern = Pattern.compile("^\\d{7,12}\$")
        val mrnOrSwWaPattern = Pattern.compile("^\\d{8}\$")
        // Northern California takes 7 or 8 digits, or 9 to 12 digits starting with "11": "1234567"
        // passes, "123456789" fails, "112345678" passes.
        val mrnNoCalPattern = Pattern.compile("^((11\\d{7,10})|\\d{7,8})$")
        val mrnColoradoPattern = Pattern.compile("^\\d{9}\$")
        val mrnGAPattern = Pattern.compile("^\\d{7,9}\$")
        val mrnMdVaDcPattern = Pattern.compile("^\\d{8,9}\$")
        val mrnHawPattern = Pattern.compile("^\\d{2,7}\$")
        val pattern = when (area) {
            CareRegion.WASHINGTON -> mrnWashingtonPattern
            CareRegion.SOUTHERN_CALIFORNIA -> mrnSoCalPattern
            CareRegion.OREGON_SW_WASHINGTON -> mrnOrSwWaPattern
            CareRegion.NORTHERN_CALIFORNIA -> mrnNoCalPattern
            CareRegion.COLORADO -> mrnColoradoPattern
            CareRegion.GEORGIA -> mrnGAPattern
            CareRegion.MARYLAND_VIRGINIA_DC -> mrnMdVaDcPattern
            CareRegion.HAWAII -> mrnHawPattern
            // With no region, any 1 to 12 digits pass.
            null -> mrnGeneralPattern
        }
        var validation = false
        if (mrn.isNotEmpty()) {
            val matcher: Matcher = pattern.matcher(mrn)
            validation = matcher.matches()
        }
        return validation
    }

    internal fun getDate(datePicker: MaterialDatePicker<Long>): String {
        var selectedDate: Date? = null
        // MaterialDatePicker selections are epoch millis at UTC midnight of the chosen day.
        datePicker.selection?.let { selectedDate = Date(it) }

        val utc = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        var date: Date? = null
        // Formatting in UTC keeps the chosen calendar day; in a zone west of UTC that instant
        // falls on the previous local day.
        utc.timeZone = TimeZone.getTimeZone("UTC")
        selectedDate?.let {
            val selectedDate = utc.format(it)
            if (selectedDate != null) {
                // Parsing and reformatting in the default zone returns the same MM/dd/yyyy text;
                // with no selection the result is "".
                date = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(selectedDate)
            }
        }

        return if (date != null) {
            SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date as Date).toString()
        } else {
            ""
        }
    }

    /**
     * Removes the refresh, id and access token entries (keys matched case-insensitively) from a JSON string
     */
    internal fun filterTokensFromJson(response: String): String {
        var filteredJson = response
        try {
            if (response.isNotEmpty()) {
                // Only top-level keys are examined; tokens in nested objects remain.
                val responseObject = JSONObject(response)
                val tokenKeys = listOf("refreshtoken", "idtoken", "accesstoken")
                val keys = responseObject.keys()
                val matchingKeys = arrayListOf<String>()
                while (keys.hasNext()) {
                    val next = keys.next()
                    tokenKeys.forEach { tokenKey ->
                        if (tokenKey.equals(next, true)) {
                            // Keys are collected first and removed afterwards, since removing
                            // through the object while its key iterator is in use would invalidate
                            // that iterator.
                            matchingKeys.add(next)
                            return@forEach
                        }
                    }
                }
                matchingKeys.forEach {
                    responseObject.remove(it)
                }
                // Re-serialization can change key order and spacing from the input. Invalid JSON
                // skips this and the input returns unchanged.
                filteredJson = responseObject.toString()
            }
        } catch (ex: Exception) {
        }
        return filteredJson
    }
}
