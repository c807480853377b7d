package us.zoom.component.blbase.blcore.messenger.messages.meeting

import java.io.Serializable

/**
 * sip 通话状态参数
 */
data class ActionSipCallEventParam(
	val status: Int, 
	val callId: String
): Serializable
