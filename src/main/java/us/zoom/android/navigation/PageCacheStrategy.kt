package us.zoom.android.navigation

/**
 * Defines page caching strategies
 */
enum class PageCacheStrategy {
    /**
     * KEEP_ALIVE:
     * Keeps pages alive after the user navigates away from them.
     */
    KEEP_ALIVE,

    /**
     * RELEASE_AFTER_LEFT:
     * Releases a page after the user navigates away from it.
     */
    RELEASE_AFTER_LEFT,

    /**
     * LRU_CACHE:
     * Keeps a limited number of recently visited pages alive (LRU strategy).
     */
    LRU_CACHE
}
