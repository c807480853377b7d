package us.zoom.meeting.sharesource.di

import us.zoom.meeting.sharesource.base.IShareSourceMgrHost

/**
 * Builds the share source part's pieces over its host. The use cases and their repository are out
 * of the build yet (README), so it holds none and clear() has nothing to drop.
 */
class ShareSourceDiContainer(host: IShareSourceMgrHost) : IShareSourceMgrHost by host, ShareSourceDi {
    fun clear() {
    }
}
