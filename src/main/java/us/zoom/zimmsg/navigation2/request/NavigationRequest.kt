package us.zoom.zimmsg.navigation2.request

import us.zoom.zimmsg.navigation2.model.NavigationModel

/**
 * A registered navigation to a page: built with a model, it gives the navigation that opens the
 * page from the model's host.
 */
interface NavigationRequest {
    fun build(model: NavigationModel): Navigation?

    /** One built navigation; navigate opens its page, with [args]. */
    interface Navigation {
        fun navigate(args: Any?)
    }
}
