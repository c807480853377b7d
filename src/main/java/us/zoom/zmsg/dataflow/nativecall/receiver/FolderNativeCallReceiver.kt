package us.zoom.zmsg.dataflow.nativecall.receiver

/**
 * A chat list of personal folders: it takes the messenger's calls, folder updates among them.
 */
interface FolderNativeCallReceiver : CallReceiver
