package us.zoom.component.features.joinflow.callout.business

import us.zoom.component.features.joinflow.callout.api.CallOutInterface
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher

/**
 * The call-out page's dispatcher: the meeting SDK's ObserverDispatcher, as the other join flow pages have it.
 */
typealias CallOutBusiness = ObserverDispatcher<CallOutInterface>
