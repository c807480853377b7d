/*
 * Wraps a native blocking service handle. It looks up block and spam level and type for a phone
 * number, reports whether blocking is enabled, and creates, finds or deletes block sessions.
 * Native code returns sessions as handles, which are wrapped in CmmBlockSessionService, and a
 * handle of 0 means no session. On a 0 service handle each query returns 0, false, null or an
 * empty string instead of calling native code.
 */
package us.zoom.zphone.zpbx.server

class CmmBlockService(private val nativeHandle: Long) {
    companion object {
        const val TAG = "CmmBlockService"
    }

    private external fun createBlockSessionImpl(nativeHandler: Long): Long

    private external fun deleteBlockSessionByIDImpl(nativeHandler: Long, id: String?)

    private external fun getBlockLevelImpl(nativeHandler: Long, number: String?): Int

    private external fun getBlockSessionByIDImpl(nativeHandler: Long, id: String?): Long

    private external fun getBlockTypeImpl(nativeHandler: Long, number: String?): Int

    private external fun getSpamLevelImpl(nativeHandler: Long, number: String?): Int

    private external fun getSpamTypeImpl(nativeHandler: Long, number: String?): Int

    private external fun isBlockEnabledImpl(nativeHandler: Long): Boolean

    private external fun removeEventSinkImpl(nativeHandler: Long, sinkUINative: Long)

    private external fun setEventSinkImpl(nativeHandler: Long, sinkUINative: Long)

    /**
     * Private, so sessions are created only through getBlockSession or getBlockSessionId. Returns
     * 0 when there is no service handle, and both callers treat 0 as failure.
     */
    private fun createBlockSession(): Long {
        return if (nativeHandle == 0L) {
            0L
        } else createBlockSessionImpl(nativeHandle)
    }

    /**
     * Returns the native value unchanged; with a 0 handle it returns 0 without a lookup.
     */
    fun getBlockLevel(number: String): Int {
        return if (nativeHandle == 0L) {
            0
        } else getBlockLevelImpl(nativeHandle, number)
    }

    /**
     * Each call creates a new native session and returns its id through
     * CmmBlockSessionService.getId; an empty string means no session was created.
     */
    fun getBlockSessionId(): String {
        val block = createBlockSession()
        if (block == 0L) {
            return ""
        }
        return CmmBlockSessionService(block).getId()
    }

    fun getNativeHandle(): Long {
        return nativeHandle
    }

    fun isBlockEnabled(): Boolean {
        return if (nativeHandle == 0L) false else isBlockEnabledImpl(nativeHandle)
    }

    fun getBlockType(number: String): Int {
        return if (nativeHandle == 0L) {
            0
        } else getBlockTypeImpl(nativeHandle, number)

    }

    fun deleteBlockSessionById(id: String) {
        if (nativeHandle == 0L) {
            return
        }
        deleteBlockSessionByIDImpl(nativeHandle, id)
    }

    fun getBlockSession(): CmmBlockSessionService? {
        val block = createBlockSession()
        return if (block == 0L) {
            null
        } else CmmBlockSessionService(block)
    }

    fun getSpamLevel(number: String): Int {
        return if (nativeHandle == 0L) {
            0
        } else getSpamLevelImpl(nativeHandle, number)

    }

    fun getSpamType(number: String): Int {
        return if (nativeHandle == 0L) {
            0
        } else getSpamTypeImpl(nativeHandle, number)

    }

    /**
     * Finds an existing session by id. A 0 service handle and a 0 session handle from native both
     * give null.
     */
    fun getBlockSessionById(id: String): CmmBlockSessionService? {
        if (nativeHandle == 0L) {
            return null
        }
        val getBlockSessionByIDImpl = getBlockSessionByIDImpl(nativeHandle, id)
        return if (getBlockSessionByIDImpl == 0L) {
            null
        } else CmmBlockSessionService(getBlockSessionByIDImpl)
    }
}
