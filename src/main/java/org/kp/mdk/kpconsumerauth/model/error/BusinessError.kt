/*
 * Turns a business error code, plus optional activation status and disabled reason strings, into a
 * BusinessError that carries a code and a localized title and description from the app's string
 * resources. Callers enter through getBusinessErrorWith, passing either a BusinessErrorCode or a
 * string that BusinessErrorCode.getEnum converts. Two codes hand off to private helpers that
 * decide the message from the second string instead. The result is nullable only because those
 * helpers return null when their string is absent; PEM and CAFH give an error with no title or
 * description.
 */
package org.kp.mdk.kpconsumerauth.model.error

import android.content.Context
import org.kp.mdk.kpconsumerauth.R

/**
 * An error tied to one BusinessErrorCode. The title and description both default to null and go to
 * the Error superclass constructor, so this class keeps only the code itself.
 */
class BusinessError constructor(errCode: BusinessErrorCode,
                                title: String? = null,
                                errorDescription: String? = null)
    : Error(title ,errorDescription) {

    /**
     * A mutable copy of the constructor's code. For errors built by the account-locked and
     * activation-status helpers, it holds the mapped reason or status code, not ACCOUNT_LOCKED or
     * INVALID_ACTIVATION_STATUS.
     */
    var errorCode: BusinessErrorCode = errCode

    companion object {
        /**
         * Chooses the title and description by code; most codes share the problems-signing-in
         * title and differ only in description. activationStatusCode is read only for
         * INVALID_ACTIVATION_STATUS, and disabledReasonCode only for ACCOUNT_LOCKED. Every other
         * branch ignores both strings and never returns null.
         */
        fun getBusinessErrorWith(context: Context, code: BusinessErrorCode, activationStatusCode: String?,
                                 disabledReasonCode: String?): BusinessError? = when (code) {
            BusinessErrorCode.MRN_SWAP -> BusinessError(code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_mrn_swap))
            BusinessErrorCode.MEMBERSHIP_TERMINATED -> BusinessError(code,
                    context.getString(R.string.kpca_error_features_unavailable_title),
                    context.getString(R.string.kpca_error_membership_terminated))
            // Passes the DECEASED constant directly, which is the same value as code in this
            // branch.
            BusinessErrorCode.DECEASED -> BusinessError(BusinessErrorCode.DECEASED,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_deceased))
            BusinessErrorCode.PASSWORD_EXPIRED -> BusinessError(code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_passsword_expired))
            BusinessErrorCode.INVALID_MEMBERSHIP_STATUS -> BusinessError(code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_membership_status))
            // Hands off to the activation-status mapping. A null activationStatusCode makes the
            // whole call return null, while a non-null one always produces an error whose code is
            // the mapped status.
            BusinessErrorCode.INVALID_ACTIVATION_STATUS -> getActivationStatusError(context, activationStatusCode)
            BusinessErrorCode.EPICMISMATCH -> BusinessError(code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_epic_mismatch))
            // Hands off to the disabled-reason mapping, so the reason string, not ACCOUNT_LOCKED,
            // decides the message. With a null disabledReasonCode the call returns null.
            BusinessErrorCode.ACCOUNT_LOCKED -> getDisabledReasonCodeError(context, disabledReasonCode)
            BusinessErrorCode.POTENTIAL_FRAUD -> BusinessError(code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_potential_fraud))
            BusinessErrorCode.INVALID_MEMBERSHIP_STATUS_OOB_EXPIRED -> BusinessError(code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_account_locked_pw_oob))
            // UNM, WA, BOTH and WAMSG use titles other than the shared problems-signing-in one;
            // UNM shares its title with MEMBERSHIP_TERMINATED.
            BusinessErrorCode.UNM -> BusinessError(code,
                    context.getString(R.string.kpca_error_features_unavailable_title),
                    context.getString(R.string.kpca_error_nonmember_authentication_failed_text))
            BusinessErrorCode.WA -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_invalid_region_title),
                    context.getString(R.string.kpca_error_invalid_region_description)
            )
            BusinessErrorCode.BOTH -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_invalid_information_title),
                    context.getString(R.string.kpca_error_invalid_information_description)
            )
            BusinessErrorCode.WAMSG -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_invalid_region_password_title),
                    context.getString(R.string.kpca_error_invalid_region_password_description)
            )
            // PEM and CAFH carry only the code, with a null title and description, so anything
            // that displays them must supply its own text or handle null.
            BusinessErrorCode.PEM -> BusinessError(
                    code,
                    null,
                    null
            )
            BusinessErrorCode.CAFH -> BusinessError(
                    code,
                    null,
                    null
            )
            // UR through PENDOTP repeat the texts that the two helpers use for the same codes. A
            // code therefore shows the same message whether it arrives directly or through
            // ACCOUNT_LOCKED or INVALID_ACTIVATION_STATUS, and both places must change together.
            BusinessErrorCode.UR -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_online_account_unavailable),
                    context.getString(R.string.kpca_error_account_locked_ur)
            )
            BusinessErrorCode.MAILPROB -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_mail_problem)
            )
            BusinessErrorCode.MYCHARTACCTEXISTS -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_chart)
            )
            BusinessErrorCode.DATAPROB -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_account_locked_data_problem)
            )
            BusinessErrorCode.KPL -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_account_locked_kpl)
            )
            BusinessErrorCode.INACTMRN -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_account_locked_inactmrn)
            )
            BusinessErrorCode.PENDADDR -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_address)
            )
            BusinessErrorCode.PENDADDRCHG -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_address_change)
            )
            BusinessErrorCode.PENDKBA -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_pending_kba)
            )
            BusinessErrorCode.PENDMETHOD -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_pending_method)
            )
            BusinessErrorCode.PENDMAILOOB -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_pending_mail)
            )
            BusinessErrorCode.PENDOTP -> BusinessError(
                    code,
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_pend_otp_msg)
            )
            else -> {
                // Any code without its own branch, SQ and PW_OOB_EXPIRED among them, gets the
                // problems-signing-in title with the SQ account-locked description. So
                // PW_OOB_EXPIRED passed here shows the SQ text, while as a disabled reason it
                // shows the PW_OOB text.
                BusinessError(code,
                        context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_account_locked_sq))
            }
        }

        /**
         * The string entry point converts errorMessage with BusinessErrorCode.getEnum and runs the
         * enum overload. The constant that string maps to decides the branch, and the other two
         * arguments pass through unchanged.
         */
        fun getBusinessErrorWith(context: Context, errorMessage: String, activationStatusCode: String?, disabledReasonCode: String?): BusinessError? =
                getBusinessErrorWith(context, BusinessErrorCode.getEnum(errorMessage), activationStatusCode, disabledReasonCode)

        /**
         * Maps the disabled reason code to a business error.
         * @param disableReasonCode the disabled reason code, may be null
         * @return the matching business error, or null when no code is given
         */
        private fun getDisabledReasonCodeError(context: Context, disableReasonCode: String?): BusinessError? {
            // A null reason short-circuits to null before any lookup, which is what makes the
            // ACCOUNT_LOCKED branch of the caller nullable.
            return if (disableReasonCode != null) {
                // The reason string goes through the same getEnum used for top-level codes, so
                // reasons share the BusinessErrorCode constants. For example, a reason that
                // getEnum maps to KPL yields the same message as KPL passed directly.
                val errCode = BusinessErrorCode.getEnum(disableReasonCode)
                // Each listed reason maps to a fixed title and description pair; only UR uses the
                // online-account-unavailable title.
                when (errCode) {
                    BusinessErrorCode.PW_OOB_EXPIRED -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_problems_signing_in),
                            context.getString(R.string.kpca_error_account_locked_pw_oob)
                    )
                    BusinessErrorCode.KPL -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_problems_signing_in),
                            context.getString(R.string.kpca_error_account_locked_kpl)
                    )
                    BusinessErrorCode.DATAPROB -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_problems_signing_in),
                            context.getString(R.string.kpca_error_account_locked_data_problem)
                    )
                    BusinessErrorCode.INACTMRN -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_problems_signing_in),
                            context.getString(R.string.kpca_error_account_locked_inactmrn)
                    )
                    BusinessErrorCode.UR -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_online_account_unavailable),
                            context.getString(R.string.kpca_error_account_locked_ur)
                    )
                    BusinessErrorCode.SQ -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_problems_signing_in),
                            context.getString(R.string.kpca_error_account_locked_sq)
                    )
                    else -> {
                        // Any other mapped reason reuses the password out-of-band description
                        // under the problems-signing-in title, and errorCode keeps the mapped
                        // constant.
                        BusinessError(
                                errCode,
                                context.getString(R.string.kpca_error_problems_signing_in),
                                context.getString(R.string.kpca_error_account_locked_pw_oob)
                        )
                    }
                }
            } else null
        }

        /**
         * Maps the activation status to a business error.
         * @param activationStatus the activation status code, may be null
         * @return the matching business error, or null when no status is given
         */
        private fun getActivationStatusError(context: Context, activationStatus: String?): BusinessError? {
            // let on the nullable status returns null when it is absent, the same outcome as the
            // explicit check in the disabled-reason mapping.
            return activationStatus?.let {
                // Reads the outer activationStatus rather than it; inside let both are the same
                // non-null string.
                val errCode = BusinessErrorCode.getEnum(activationStatus)
                // Only activation-related codes get specific text. A status that maps to any other
                // constant, for example MRN_SWAP, falls to the default description below instead
                // of the MRN swap message.
                when (errCode) {
                    BusinessErrorCode.EPICMISMATCH -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_problems_signing_in),
                            context.getString(R.string.kpca_error_epic_mismatch)
                    )
                    BusinessErrorCode.PENDADDR -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_problems_signing_in),
                            context.getString(R.string.kpca_error_invalid_activation_address)
                    )
                    BusinessErrorCode.PENDADDRCHG -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_problems_signing_in),
                            context.getString(R.string.kpca_error_invalid_activation_address_change)
                    )
                    BusinessErrorCode.PENDMETHOD -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_problems_signing_in),
                            context.getString(R.string.kpca_error_invalid_activation_pending_method)
                    )
                    BusinessErrorCode.PENDKBA -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_problems_signing_in),
                            context.getString(R.string.kpca_error_invalid_activation_pending_kba)
                    )
                    BusinessErrorCode.PENDMAILOOB -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_problems_signing_in),
                            context.getString(R.string.kpca_error_invalid_activation_pending_mail)
                    )
                    BusinessErrorCode.MAILPROB -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_problems_signing_in),
                            context.getString(R.string.kpca_error_invalid_activation_mail_problem)
                    )
                    BusinessErrorCode.MYCHARTACCTEXISTS -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_problems_signing_in),
                            context.getString(R.string.kpca_error_invalid_activation_chart)
                    )
                    BusinessErrorCode.PENDOTP -> BusinessError(
                            errCode,
                            context.getString(R.string.kpca_error_problems_signing_in),
                            context.getString(R.string.kpca_error_pend_otp_msg)
                    )
                    else -> {
                        // The default for unlisted statuses pairs the problems-signing-in title
                        // with the default activation description, and errorCode is still whatever
                        // getEnum returned.
                        BusinessError(
                                errCode,
                                context.getString(R.string.kpca_error_problems_signing_in),
                                context.getString(R.string.kpca_error_invalid_activation_address_default)
                        )
                    }
                }
            }
        }
    }
}
