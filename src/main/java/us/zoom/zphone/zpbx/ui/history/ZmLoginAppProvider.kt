/*
 * Looks up the sign service through the service bridge on every call and returns its login app, or
 * null when the bridge returns no sign service.
 */
package us.zoom.zphone.zpbx.ui.history

import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.sign.IZmSignService
import us.zoom.module.api.sign.ZmLoginApp

internal object ZmLoginAppProvider : () -> ZmLoginApp? {
    override fun invoke(): ZmLoginApp? {
        val bridge = ServiceBridge.getInstance()
        val service = bridge.getService(IZmSignService::class.java)
        return service?.loginApp
    }
}
