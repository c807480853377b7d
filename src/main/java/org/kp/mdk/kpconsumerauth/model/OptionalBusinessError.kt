package org.kp.mdk.kpconsumerauth.model

/**
 * Login Handles to type of business error received
 *
 */
enum class OptionalBusinessError {
    /**
     * Matching by name or ordinal breaks if entries are renamed or reordered.
     */
    CAFH,
    WAMSG,
    PEM
}
