package us.zoom.zmsg.dataflow.nativecall.receiver

/**
 * A chat list of shared spaces: it takes the shared-space helper's calls.
 */
interface SharedSpaceNativeCallReceiver : CallReceiver
