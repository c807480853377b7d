package us.zoom.module.api.navigation

import android.net.Uri
import android.os.Bundle
import us.zoom.bridge.template.IService

/**
 * Maps a link's path to the route it opens and its query to the route's arguments; a provider
 * hands both to the delegate it is given.
 */
interface NavigationReplaceService : IService {
    fun forPath(path: String): String

    fun forArgument(path: String, uri: Uri): Bundle

    fun setDelegate(service: NavigationReplaceService)
}
