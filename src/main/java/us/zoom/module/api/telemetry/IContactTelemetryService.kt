package us.zoom.module.api.telemetry

import us.zoom.bridge.template.IBaseService

/**
 * Tracks the contact and phone interaction events.
 */
interface IContactTelemetryService : IBaseService {
    fun trackingPhoneV2InteractionEvents(featureName: Int, eventType: Int, eventLocation: Int, eventName: Int, eventSource: Int)
}
