package org.kp.mdk.kpconsumerauth.util

/***
 * Custom exception to capture MDK code recovery error cases
 */
internal class MDKDeveloperRequest : IllegalStateException(){
   /**
    * super.message is always null here, so this text is what callers see.
    */
   private val EXCEPTION_MESSAGE = "Request from MDK library developers: \n Kill the current process and call SessionController.Initialize() again."
    override val message: String?
        get() = super.message ?: EXCEPTION_MESSAGE.trimMargin()
}
