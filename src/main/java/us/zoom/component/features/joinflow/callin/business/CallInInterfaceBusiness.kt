package us.zoom.component.features.joinflow.callin.business

import us.zoom.component.features.joinflow.callin.api.CallInInterface

/**
 * The call-in page's relay, which the meeting side tells through the registry: it hands each
 * callback to the pages observing the dispatcher. CallInInterface names no callback yet, so there
 * is nothing to relay.
 */
class CallInInterfaceBusiness(private val dispatcher: CallInBusiness) : CallInInterface
