/*
 * Forwards phone V2 interaction tracking to the SIP app. The five integer event fields are packed
 * into one PhoneInteractInfoProto and handed on as a single message. The module hooks build no
 * module and ignore all routed messages.
 */
package com.belrozo.videobox

import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.ptapp.ZmPTApp
import us.zoom.annotation.ZmRoute
import us.zoom.bridge.template.ZmMessage
import us.zoom.core.interfaces.ZmModule
import us.zoom.core.model.ZmMainboardType
import us.zoom.module.api.telemetry.IContactTelemetryService

/**
 * Contact telemetry service implementation
 */
@ZmRoute(
    group = "videobox",
    name = "IContactTelemetryService",
    path = "/videbox/IContactTelemetryService"
)
class ZmContactTelemetryServiceImpl : IContactTelemetryService {
    /**
     * Returns null for every mainboard type, so no ZmModule is created for this service.
     */
    override fun createModule(mainboardType: ZmMainboardType): ZmModule? {
        return null
    }

    override fun getModuleName(): String {
        return "contact telemetry"
    }

    /**
     * Every routed message is dropped.
     */
    override fun <T> onMessageReceived(msg: ZmMessage<T>) {
    }

    override fun trackingPhoneV2InteractionEvents(featureName: Int, eventType: Int, eventLocation: Int, eventName: Int, eventSource: Int) {
        val sipInteractInfo: PhoneProtos.PhoneInteractInfoProto.Builder =
            PhoneProtos.PhoneInteractInfoProto.newBuilder()
        sipInteractInfo.setFeatureName(featureName)
        sipInteractInfo.setEventType(eventType)
        sipInteractInfo.setEventLocation(eventLocation)
        sipInteractInfo.setEventName(eventName)
        sipInteractInfo.setEventSource(eventSource)
        // build() fixes the five fields set above into one proto, and the caller's values are
        // passed on without any range checks.
        ZmPTApp.getInstance().sipApp.trackingPhoneV2InteractionEvents(sipInteractInfo.build())
    }
}
