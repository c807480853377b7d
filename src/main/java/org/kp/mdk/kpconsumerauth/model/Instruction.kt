package org.kp.mdk.kpconsumerauth.model

/**
 * The steps of native sign-in. The service answers each call with a "status" that names the next
 * step (Instruction.valueOf).
 */
enum class Instruction {
    GET_FLOW_ID,
    GET_CURRENT_STATE,
    USERNAME_PASSWORD_REQUIRED,
    DEVICE_PROFILE_REQUIRED,
    DEVICE_SELECTION_REQUIRED,
    OTP_REQUIRED,
    MFA_COMPLETED,
    MFA_FAILED,
    AUTHENTICATION_REQUIRED,
    MUST_CHANGE_PASSWORD,
    SUCCESSFUL_PASSWORD_CHANGE,
    RESUME,
    GET_TOKENS,
    SUCCESS,
    INVALID_ACTION_ID,
    VALIDATION_ERROR
}
