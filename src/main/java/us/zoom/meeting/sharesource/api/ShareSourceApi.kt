package us.zoom.meeting.sharesource.api

/**
 * What the share source part asks of the meeting (IShareSourceMgr.initialize takes a factory of
 * it). The members its use cases call come in with them.
 */
interface ShareSourceApi
