package us.zoom.android.navigation

import android.graphics.drawable.Drawable
import us.zoom.prism.presencestatus.PresenceStatus
import us.zoom.prism.presencestatus.PrismVariation

/**
 * The state that every page's top bar shares: what the avatar and AI Companion buttons do, how the
 * avatar picture is loaded, and the user's presence.
 */
class ZmNavigationGlobalTopBar private constructor(
    private val navigationContext: ZmNavigationContext,
    val actionCallback: Callback?,
    val imageLoader: ((String, (Drawable) -> Unit) -> Unit)?,
) {
    var presence: PresenceStatus = PrismVariation.NoPresence

    /** What the top bar's buttons open, for the page of the given id. */
    interface Callback {
        fun openAic(uniqueId: String)

        fun openProfile(uniqueId: String)
    }

    /** Shows or hides the AI Companion button of the pages again (its setting changed). */
    fun refresh() {
        navigationContext.topBarController.notifyAicButtonVisibilityChanged()
    }

    class Builder {
        private var callback: Callback? = null
        private var imageLoader: ((String, (Drawable) -> Unit) -> Unit)? = null

        fun setImageLoader(loader: (String, (Drawable) -> Unit) -> Unit) = apply { imageLoader = loader }

        fun setCallback(callback: Callback) = apply { this.callback = callback }

        fun build(navigationContext: ZmNavigationContext) =
            ZmNavigationGlobalTopBar(navigationContext, callback, imageLoader)
    }
}
