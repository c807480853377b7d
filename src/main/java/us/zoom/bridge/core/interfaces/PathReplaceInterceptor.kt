package us.zoom.bridge.core.interfaces

/**
 * Sends a navigation to another path: watch tells whether it takes the path, replace gives the
 * path to go to instead.
 */
abstract class PathReplaceInterceptor {
    abstract fun watch(path: String): Boolean

    abstract fun replace(path: String): String
}
