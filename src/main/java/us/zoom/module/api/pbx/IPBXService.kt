package us.zoom.module.api.pbx

import us.zoom.bridge.template.IBaseService

/**
 * The phone module's service: the push-to-talk channels.
 */
interface IPBXService : IBaseService {
    fun startPttChannel(reqId: String, channelId: String)

    fun openChannel(reqId: String, channelId: String)
}
