package us.zoom.component.sdk.loader.context

/**
 * What the loaded components know of the signed-in user's context: the phone extension number
 * that the phone system reports for the user.
 */
class ContextProvider private constructor() {

    @Volatile
    private var extensionNumber: String? = null

    fun setExtensionNumber(extensionNumber: String?) {
        this.extensionNumber = extensionNumber
    }

    companion object {
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ContextProvider() }

        @JvmStatic
        fun getInstance(): ContextProvider = sInstance
    }
}
