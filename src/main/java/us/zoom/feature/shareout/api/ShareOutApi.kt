package us.zoom.feature.shareout.api

/**
 * What the share-out part asks of the meeting (ISharePresenterMgr.initialize takes a factory of it):
 * the share engine, the conference's context, the user's role, the meeting's status, the tracker
 * and the camera picture converter.
 */
interface ShareOutApi {
    /** Records what is shared out; null where the meeting tracks nothing. */
    val tracker: ShareOutTracker?

    /** Turns a camera picture into the bitmap to share; null where the meeting has none. */
    val bitmapConverter: ShareBitmapConverter?

    /** Renders the camera preview of a camera share; null where the meeting gives none (no preview). */
    val renderProvider: ShareOutRenderProvider?
        get() = null

    /** The share session that the camera preview drives; null where the meeting gives none. */
    val docsSession: ShareOutDocsSession?
        get() = null

    /** Told what the share-out screen asks of the meeting; null where the meeting listens to none. */
    fun eventListener(): ShareOutEventListener? = null

    fun getShareApi(): ShareStatusApi

    fun getConfApi(): ShareOutConfigApi

    fun getUserRoleApi(): UserInfoApi

    fun getMeetingStatusApi(): MeetingStatusApi
}
