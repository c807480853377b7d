package us.zoom.component.sdk.loader.context

/**
 * What the loaded components know of the signed-in user's context. The phone system reports the
 * user's extension number here; nothing reads it, so none is kept.
 */
class ContextProvider private constructor() {

    fun setExtensionNumber(extensionNumber: String?) {
    }

    companion object {
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ContextProvider() }

        @JvmStatic
        fun getInstance(): ContextProvider = sInstance
    }
}
