package us.zoom.docs.viewmodel.share

/**
 * Told by the docs sink about the meeting's docs share: a share started (or moved to another
 * page), stopped, its page changed, or the current share is to stop.
 */
interface PrismVariation {
    fun startShare(url: String)

    fun stopShare(url: String)

    fun updateUrl(url: String)

    fun stopCurrentShare()
}
