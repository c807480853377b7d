package us.zoom.bridge.template

/**
 * A message that one module sends another through the bridge.
 */
class ZmMessage<T>(val body: T)
