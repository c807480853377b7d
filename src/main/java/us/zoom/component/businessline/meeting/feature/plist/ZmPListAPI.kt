/*
 * Gives the participant list feature its header and body data sources. Each is built once, on
 * first request, from the same context, main scope, event bus and SDK, so both sources share those
 * dependencies.
 */
package us.zoom.component.businessline.meeting.feature.plist

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.features.plist.api.PListApi
import us.zoom.component.features.plist.api.PListBodyDataSource
import us.zoom.component.features.plist.api.PListHeaderDataSource
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmPListAPI(
    private val appCtx: Context,
    private val mainScope: CoroutineScope,
    private val eventBus: MeetingEventBus,
    private val sdk: MeetingSdk,
) : PListApi {

    companion object {
        private const val TAG = "ZmPListAPI"
    }

    /**
     * Default lazy is synchronized, so concurrent first calls still produce one header source; the
     * body source below works the same way.
     */
    private val headerDataSource by lazy {
        ZmPListHeaderDataSource(appCtx, mainScope, eventBus, sdk)
    }
    private val bodyDataSource by lazy {
        ZmPListBodyDataSource(appCtx, mainScope, eventBus, sdk)
    }

    override fun headerSource(): PListHeaderDataSource {
        return headerDataSource
    }

    override fun bodySource(): PListBodyDataSource {
        return bodyDataSource
    }
}
