package us.zoom.meeting.sharesource.api

/**
 * What the share source part asks of the meeting (IShareSourceMgr.initialize takes a factory of
 * it). The members its use cases call come in with them.
 */
interface ShareSourceApi {
    /** Whether the meeting instance's share session has finished setting up. */
    fun isShareSessionCompleted(instanceType: Int): Boolean

    /** Whether web whiteboards are kept out of the viewable sources. */
    fun shouldBlockWebWb(): Boolean
}
