package us.zoom.component.blbase.blcore.messenger.messages.meeting

import java.io.Serializable

/**
 * 重命名参与者参数
 */
data class ActionF2fRenameSpeakerParam(val newName: String, val jid: String): Serializable
