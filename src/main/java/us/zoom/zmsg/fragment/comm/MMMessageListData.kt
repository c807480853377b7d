/*
 * Holds one listed message by its session and message id, and its companion builds the
 * MMMessageItem for such a pair from the messenger instance. The build walks from messenger to
 * session to message, applying the caller's condition. A type-16 message is first swapped for the
 * message it links to. Forwarded messages then go through one MMMessageItem.create overload and
 * all others through the Builder one. Any missing step in that chain yields null instead of an
 * item.
 */
package us.zoom.zmsg.fragment.comm

import android.content.Context
import us.zoom.core.helper.Logger2 as Logger
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.view.mm.MMMessageItem

/**
 * 列表中的一条消息：所属会话、消息 id 及对应的 [MMMessageItem]
 */
open class MMMessageListData(
    val sessionId: String,
    val msgId: String,
    val data: MMMessageItem
) {

    companion object {
        /**
         * Tag for the log line written when the requested message is missing or rejected.
         */
        private const val TAG = "Mention_MMMentionItem"

        /**
         * 根据 sessionId 和 msgId 构建 MMMessageItem
         */
        @JvmStatic
        fun from(
            context: Context,
            inst: MessengerInstance,
            navContext: NavContext,
            sessionId: String,
            msgId: String,
            skipDecodeE2EMsg: Boolean = false,
            condition: (msg: ZoomMessage) -> Boolean = { true },
        ): MMMessageItem? {
            // A missing messenger or session ends the build with null, and neither case is logged.
            val zoomMessenger = inst.zoomMessenger ?: return null
            val zoomChatSession = zoomMessenger.getSessionById(sessionId) ?: return null
            // A message that exists but fails the condition is handled like a missing one, so the
            // log below covers both; the default condition accepts every message.
            var zoomMessage = zoomChatSession.getMessageById(msgId)
                ?.takeIf { condition(it) }
            if (zoomMessage == null) {
                Logger.log(TAG, "can not get message item: $msgId")
                return null
            }
            if (zoomMessage.messageType == 16) { // type 16 refers to another message; resolve it by its link id
                // If the linked message can't be found, null is returned without logging; the
                // session id and group flag stay those of the original session.
                zoomMessage = zoomChatSession.getMessageByXMPPGuid(zoomMessage.linkMsgID)
                    ?: return null
            }
            // Forwarded messages use the overload with isForwardMessage set to true; both branches
            // format the content and build buddy info from the session buddy the same way.
            if (zoomMessage.isForwardedMessage) {
                return MMMessageItem.create(
                    inst = inst,
                    navContext = navContext,
                    zoomMessage = zoomMessage,
                    sessionId = sessionId,
                    zoomMessenger = zoomMessenger,
                    isGroup = zoomChatSession.isGroup,
                    formattedMsg = inst.messageFormatter.format(zoomMessage),
                    context = context,
                    buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(
                        zoomChatSession.sessionBuddy,
                        inst
                    ),
                    selfInfo = inst.selfInfo,
                    isForwardMessage = true,
                    skipDecodeE2EMsg = skipDecodeE2EMsg,
                )
            } else {
                // Non-forwarded messages are described through the Builder, which also turns on
                // showing sender info.
                return MMMessageItem.create(
                    inst = inst,
                    navContext = navContext,
                    context = context,
                    zoomMessenger = zoomMessenger,
                    zoomMessage = zoomMessage,
                    params =
                        MMMessageItem.Builder()
                            .setSessionId(sessionId)
                            .setSkipDecodeE2EMsg(skipDecodeE2EMsg)
                            .setGroup(zoomChatSession.isGroup)
                            .setFormattedContent(inst.messageFormatter.format(zoomMessage))
                            .setBuddyMetaInfo(
                                ZmBuddyMetaInfo.fromZoomBuddy(
                                    zoomChatSession.sessionBuddy,
                                    inst,
                                )
                            )
                            .setSelfInfo(inst.selfInfo)
                            .setShowSenderInfo(true)
                )
            }
        }

    }
}
