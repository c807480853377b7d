package us.zoom.meeting.sharesource

import us.zoom.meeting.sharesource.api.ShareSourceApi
import us.zoom.meeting.sharesource.base.ShareSourceMgrImpl

/** The one share source manager of the process, and its api while it is initialized. */
object ShareSourceProvider {
    val instance: ShareSourceMgrImpl by lazy(LazyThreadSafetyMode.NONE) { ShareSourceMgrImpl() }

    val api: ShareSourceApi?
        get() = instance.getApi()
}
