// Stand-in for the client engine's business context setting of the signed-in account (the native
// engine is not available here): no account is signed in, so the business context is off.
package us.zoom.business.common

class BusinessContext private constructor() {

    fun isEnabled(): Boolean = false

    companion object {
        private val instance = BusinessContext()

        @JvmStatic
        fun getInstance(): BusinessContext = instance
    }
}
