package us.zoom.component.features.joinflow.callin.business

import us.zoom.component.features.joinflow.callin.api.CallInInterface
import us.zoom.component.sdk.meetingsdk.sink.ObserverDispatcher

/**
 * The call-in page's dispatcher: the meeting SDK's ObserverDispatcher, as the other join flow pages have it.
 */
typealias CallInBusiness = ObserverDispatcher<CallInInterface>
