/*
 * Yields true only when the initial refresh is on and the load-more refresh is off; for example
 * true with true gives false.
 */
package us.zoom.zmsg.fragment.comm

internal suspend fun combineRefreshStates(
    showInitialRefresh: Boolean,
    showMoreRefresh: Boolean
): Boolean = showInitialRefresh && !showMoreRefresh
