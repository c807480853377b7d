/*
 * Supplies the device logger on demand from the dependency component built with
 * SessionController's context.
 */
package org.kp.mdk.kpconsumerauth.controller

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.log.KaiserDeviceLog

internal object SessionControllerDeviceLog : () -> KaiserDeviceLog {
    override fun invoke() = DaggerWrapper.getComponent(SessionController.mContext).getKaiserDeviceLog()
}
