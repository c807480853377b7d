/*
 * Turns an access-status PrismVariation response into an AuthError. For a 401 it parses the JSON
 * body with Gson, takes the first listed error, and looks up a BusinessError that fills the code,
 * errorTitle and errorMessage fields, which the AuthError then reads. Any other status gets the
 * general service error strings. The fields keep their values between calls.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import com.google.gson.Gson
import org.kp.kpnetworking.response.PrismVariation
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.BusinessError
import org.kp.mdk.kpconsumerauth.model.error.BusinessErrorCode

internal class AccessStatusErrorBuilder(private val context: Context) {

    var code: String = ""
    var errorTitle: String = ""
    var errorMessage: String = ""

    internal fun generateErrorDetails(response: PrismVariation) {
        val executionContext = Gson().fromJson(response.response, ResponseJson::class.java)?.executionContext
        // Nothing is updated when the response carries no error detail
        val error = executionContext?.errors?.firstOrNull() ?: return
        // Strips the fixed service prefix and swaps spaces for underscores, so "business error
        // from access service: Business Error - Account Locked" becomes "Account_Locked".
        errorMessage = error.message.replace("business error from access service: " + "Business Error - ", "")
            .replace(" ", "_")
        code = error.code
        // The last four characters of the code pick the BusinessErrorCode; a code shorter than
        // four characters is used whole.
        BusinessError.getBusinessErrorWith(context,
            errorMessage,
            BusinessErrorCode.getBusinessErrorCode(code.takeLast(4)).toString(),
            BusinessErrorCode.getBusinessErrorCode(code.takeLast(4)).toString()).also {
            errorMessage = it?.errorDescription ?: ""
            errorTitle = it?.title ?: ""
            code = it?.errorCode.toString()
        }
    }

    fun getAccessStatusError(response: PrismVariation): AuthError {
        return if (response.httpStatusCode == 401) {
            generateErrorDetails(response)
            AuthError(code = code, title = errorTitle, description = errorMessage)
        } else {
            // The code here is whatever an earlier 401 left in the field, which is empty at first.
            AuthError(
                    code = code,
                    title = context.getString(R.string.kpca_error_general_service),
                    description = context.getString(R.string.kpca_general_service_error_body))
        }
    }
}
