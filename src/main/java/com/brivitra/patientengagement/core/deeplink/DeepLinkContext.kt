/*
 * Labels the origin of a deep link, with each constant holding a mutable id; because enum
 * constants are singletons, that id is shared by every holder and stays until it is overwritten.
 */
package com.brivitra.patientengagement.core.deeplink

enum class DeepLinkContext {
    PushNotification {
        private var id: String? = null

        override fun getId(): String? = id

        override fun setId(id: String?) {
            this.id = id
        }

        // Returns the same constant, so a later call replaces the id that earlier holders see.
        override fun withId(id: String): DeepLinkContext {
            setId(id)
            return this
        }
    },
    PreloginInternalDeeplink {
        private var id: String? = null

        override fun getId(): String? = id

        override fun setId(id: String?) {
            this.id = id
        }

        // The id is not kept for prelogin deep links
        override fun withId(id: String): DeepLinkContext {
            return this
        }
    }
    ;

    abstract fun getId(): String?

    abstract fun setId(id: String?)

    abstract fun withId(id: String): DeepLinkContext
}
