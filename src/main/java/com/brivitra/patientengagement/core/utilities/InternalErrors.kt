package com.brivitra.patientengagement.core.utilities

/**
 * Errors for a part of the library that the app embedding it must supply itself.
 */
object InternalErrors {

    /**
     * Fails at once: the embedding app was expected to override the member that called this.
     */
    @JvmStatic
    fun throwInternalAppNotImplementedError() {
        throw NotImplementedError("The embedding application must implement this member.")
    }
}
