package us.zoom.zphone.zpbx.ui.efax

import java.util.UUID

/** What the fax screens share: the id that ties a request to the engine's answer to it. */
object FaxHelper {

    /** A new request id, unique for each request. */
    @JvmStatic
    fun generateRequestId(): String = UUID.randomUUID().toString()
}
