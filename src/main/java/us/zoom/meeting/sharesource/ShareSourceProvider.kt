package us.zoom.meeting.sharesource

import us.zoom.meeting.sharesource.api.ShareSourceApi
import us.zoom.meeting.sharesource.base.ShareSourceMgrImpl
import us.zoom.meeting.sharesource.di.ShareSourceDiContainer

/** The one share source manager of the process, its container, and its api while it is initialized. */
object ShareSourceProvider {
    val instance: ShareSourceMgrImpl by lazy(LazyThreadSafetyMode.NONE) { ShareSourceMgrImpl() }

    val di: ShareSourceDiContainer
        get() = instance.getDi()

    val api: ShareSourceApi?
        get() = instance.getApi()
}
