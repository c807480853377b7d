package us.zoom.component.features.joinflow.callin.api

/**
 * The call-in page's callbacks from the meeting; the tree tells none yet.
 */
interface CallInInterface
