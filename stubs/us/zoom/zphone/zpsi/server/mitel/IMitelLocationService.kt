// Stand-in for the native phone engine's Mitel location service (the engine is not part of this build): a wrapper
// over the engine's handle. The module that hands it out is never created here, so the
// program holds none; it offers the handle and answers as a service with no engine behind it.
package us.zoom.zphone.zpsi.server.mitel

class IMitelLocationService(val nativeHandle: Long) {

    /** Detaches the location event sink from the engine (none is attached here). */
    fun removeListener() {
    }
}
