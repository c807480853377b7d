package us.zoom.meeting.sharesource.helper

/** Marks the time a block runs (nested blocks too), so that listeners are not told meanwhile. */
class SynchronizeInfoLocker {
    private var depth = 0

    fun RunWithLock(block: () -> Unit) {
        depth++
        try {
            block()
        } finally {
            depth--
        }
    }

    fun IsLocked(): Boolean = depth > 0
}
