/*
 * Enables the Team Chat entry when the messenger module reports team chat enabled.
 */
package com.belrozo.videobox

import us.zoom.zimmsg.module.MessengerModule

/**
 * 判断是否显示 Team Chat
 */
object TeamChatEnabledCheck : () -> Boolean {

    override fun invoke(): Boolean {
         return MessengerModule.getInstance().isTeamChatEnabled()
    }
}
