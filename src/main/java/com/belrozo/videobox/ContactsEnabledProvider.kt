/*
 * Exposes the contacts switch as a Boolean function that is true when MessengerModule reports a
 * messenger.
 */
package com.belrozo.videobox

import us.zoom.zimmsg.module.MessengerModule

/**
 * 联系人开关提供
 */
internal object ContactsEnabledProvider : () -> Boolean {

    override fun invoke(): Boolean {
        return MessengerModule.getInstance().hasZoomMessenger()
    }
}
