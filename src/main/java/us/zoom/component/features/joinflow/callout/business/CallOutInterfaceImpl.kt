package us.zoom.component.features.joinflow.callout.business

import us.zoom.component.features.joinflow.callout.api.CallOutInterface

/**
 * The call-out page's relay, which the meeting side tells through the registry: it hands each
 * callback to the pages observing the dispatcher. CallOutInterface names no callback yet, so there
 * is nothing to relay.
 */
class CallOutInterfaceImpl(private val dispatcher: CallOutBusiness) : CallOutInterface
