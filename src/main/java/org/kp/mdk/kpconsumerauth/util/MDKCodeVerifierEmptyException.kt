package org.kp.mdk.kpconsumerauth.util

/***
 * Custom exception to capture use cases where the auth library client has not followed or accidentally
 *  tampered with the provided 2fa code generation step sequence.
 */
internal class MDKCodeVerifierEmptyException : IllegalStateException(){
    /**
     * No message reaches the superclass, so the getter always returns this text. trimMargin leaves
     * it unchanged because it has no margin prefix.
     */
    private val EXCEPTION_MESSAGE = """Attempt to get verifier w/o following proper code generation flow"""
    override val message: String?
        get() = super.message ?: EXCEPTION_MESSAGE.trimMargin()
}
