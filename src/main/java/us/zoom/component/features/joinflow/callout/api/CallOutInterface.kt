package us.zoom.component.features.joinflow.callout.api

/**
 * The call-out page's callbacks from the meeting; the tree tells none yet.
 */
interface CallOutInterface
