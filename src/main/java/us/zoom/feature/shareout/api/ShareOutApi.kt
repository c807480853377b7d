package us.zoom.feature.shareout.api

/**
 * What the share-out part asks of the meeting (ISharePresenterMgr.initialize takes a factory of it).
 * The members its other pieces call come in with them.
 */
interface ShareOutApi {
    /** Records what is shared out; null where the meeting tracks nothing. */
    val tracker: ShareOutTracker?

    /** Turns a camera picture into the bitmap to share; null where the meeting has none. */
    val bitmapConverter: ShareBitmapConverter?
}
