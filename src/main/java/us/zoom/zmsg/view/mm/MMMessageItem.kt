package us.zoom.zmsg.view.mm

import us.zoom.zmsg.dataflow.DataFlowItem
import us.zoom.zmsg.model.MMZoomFile
import android.content.Context
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.util.FontStyleItem
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/**
 * One message of a chat's message list: its type code (37 and 38 are code snippets). Its other
 * members come in with the lists that read them; the emoji panel's reaction sample names it only
 * as the message a tap would concern.
 */
open class MMMessageItem : DataFlowItem<String> {
    constructor()

    /** An item of [inst]'s lists made by the list itself (a day's marker row). */
    constructor(inst: MessengerInstance, navContext: NavContext?) {
        messengerInst = inst
    }

    /** The sender's jid. */
    var fromJid: String? = null

    /** The sender as a contact (its name and picture as the list shows them). */
    var fromBuddyMetaInfo: ZmBuddyMetaInfo? = null

    /** The message's id on the chat protocol (XMPP). */
    var messageGuid: String? = null

    var isStarred: Boolean = false

    var canStar: Boolean = false

    /** Set while a tap on the star is handled. */
    var starClicked: Boolean = false

    /** The files the message carries. */
    var attachments: List<MMZoomFile> = emptyList()

    /** false while the engine has not fetched the message's content ([fetchPayload], [fetchOptions]). */
    var isContentFetched: Boolean = true

    var fetchPayload: String? = null

    var fetchOptions: Int = 0

    /** A bot message's template. */
    var templateMessage: MessageTemplate? = null

    /** The sender's name as the list shows it. */
    var senderName: String? = null
        private set

    fun updateSenderName(name: String?) {
        senderName = name
    }

    var messageType: Int = 0

    @JvmField
    var messageId: String? = null

    @JvmField
    var sessionId: String? = null

    var isGroupMessage: Boolean = false

    /** The message's text as the list shows it. */
    var formattedContent: CharSequence? = null

    /** The chat's contact (a one-to-one chat). */
    var buddyMetaInfo: ZmBuddyMetaInfo? = null

    /** The signed-in user. */
    var selfInfo: ZmBuddyMetaInfo? = null

    var isShowSenderInfo: Boolean = false

    var isForwardMessage: Boolean = false

    /** An end-to-end encrypted message is left undecoded. */
    var isSkipDecodeE2EMsg: Boolean = false

    /** The signed-in user sent the message. */
    var isMyMessage: Boolean = false

    /** The item is a preview of the message (a list of messages from many chats), not a chat's row. */
    var isPreview: Boolean = false

    /** The features of the module the message shows in. */
    var chatOption: ChatOption? = null

    /** When the server kept the message. */
    var messageTime: Long = 0

    /** The styled runs (bold, italic...) of the message's text; the engine gives them. */
    var fontStyle: List<FontStyleItem>? = null

    /** The message's text as the engine gives it (undecoded end-to-end messages have none). */
    var message: CharSequence? = null

    var isE2EMessage: Boolean = false

    /** Where the message stands (3: an end-to-end message being decoded). */
    var messageState: Int = 0

    var isDeletedMessage: Boolean = false

    private var systemMessage: Boolean = false

    /** A comment answers a thread; any other message starts one. */
    var isComment: Boolean = false

    /** The thread a comment answers (its first message's id). */
    var threadId: String? = null

    var isThread: Boolean = false

    /** The comments in the thread the message starts. */
    var commentCount: Long = 0

    /** The date the row shows. */
    var timeLabel: String? = null

    /** The name of the message's chat as a list of many chats shows it. */
    var displayName: String? = null

    /** The text the list shows for the message. */
    val displayText: CharSequence?
        get() = formattedContent

    /** Whether the server posted the message (not a member). */
    fun isSystemMessage(): Boolean = systemMessage

    /** An end-to-end message whose text is still to be decoded. */
    fun needDecrypt(): Boolean = isE2EMessage && !isSkipDecodeE2EMsg && message == null

    /** A mention the user has not read yet. */
    var isUnread: Boolean = false

    /** The chat engine instance the message belongs to. */
    private var messengerInst: MessengerInstance? = null

    /** The scheduled meeting a meeting card message shows. */
    private var scheduleMeetingInfo: IMProtos.ScheduleMeetingInfo? = null

    fun getMessengerInst(): MessengerInstance? = messengerInst

    fun getScheduleMeetingInfo(): IMProtos.ScheduleMeetingInfo? = scheduleMeetingInfo

    /** What the list knows of a message's chat before the item is made from it. */
    class Builder {
        internal var sessionId: String? = null
        internal var group = false
        internal var formattedContent: CharSequence? = null
        internal var buddyMetaInfo: ZmBuddyMetaInfo? = null
        internal var selfInfo: ZmBuddyMetaInfo? = null
        internal var showSenderInfo = false
        internal var forwardMessage = false
        internal var skipDecodeE2EMsg = false
        internal var myMessage = false
        internal var chatOption: ChatOption? = null
        internal var preview = false

        fun setSessionId(sessionId: String?) = apply { this.sessionId = sessionId }
        fun setGroup(group: Boolean) = apply { this.group = group }
        fun setFormattedContent(content: CharSequence?) = apply { formattedContent = content }
        fun setBuddyMetaInfo(info: ZmBuddyMetaInfo?) = apply { buddyMetaInfo = info }
        fun setSelfInfo(info: ZmBuddyMetaInfo?) = apply { selfInfo = info }
        fun setShowSenderInfo(show: Boolean) = apply { showSenderInfo = show }
        fun setSkipDecodeE2EMsg(skip: Boolean) = apply { skipDecodeE2EMsg = skip }
        fun setMyMessage(myMessage: Boolean) = apply { this.myMessage = myMessage }
        fun setChatOption(chatOption: ChatOption?) = apply { this.chatOption = chatOption }
        fun setPreview(preview: Boolean) = apply { this.preview = preview }
        internal fun setForwardMessage(forward: Boolean) = apply { forwardMessage = forward }
    }

    companion object {
        /**
         * The list item of the engine's [zoomMessage] in the chat [params] describe; none without a
         * messenger.
         */
        @JvmStatic
        fun create(
            inst: MessengerInstance,
            navContext: NavContext?,
            context: Context?,
            zoomMessenger: ZoomMessenger?,
            zoomMessage: ZoomMessage,
            params: Builder,
        ): MMMessageItem? {
            zoomMessenger ?: return null
            return MMMessageItem().apply {
                messengerInst = inst
                scheduleMeetingInfo = zoomMessage.scheduleMeetingInfo
                messageType = zoomMessage.messageType
                messageId = zoomMessage.messageID
                messageGuid = zoomMessage.messageID
                fromJid = zoomMessage.senderID
                sessionId = params.sessionId
                isGroupMessage = params.group
                formattedContent = params.formattedContent
                buddyMetaInfo = params.buddyMetaInfo
                selfInfo = params.selfInfo
                isShowSenderInfo = params.showSenderInfo
                isForwardMessage = params.forwardMessage
                isSkipDecodeE2EMsg = params.skipDecodeE2EMsg
                isMyMessage = params.myMessage
                chatOption = params.chatOption
                isPreview = params.preview
                message = zoomMessage.body
                messageTime = zoomMessage.serverSideTime
                isE2EMessage = zoomMessage.isE2EMessage
                isDeletedMessage = zoomMessage.isDeletedMsg
                systemMessage = zoomMessage.isSystemMessage
                isComment = zoomMessage.isComment
                threadId = zoomMessage.threadID
                isThread = zoomMessage.isThread
                commentCount = zoomMessage.totalCommentsCount
            }
        }

        /** The same, with the chat given piece by piece; [isForwardMessage] marks a forwarded message. */
        @JvmStatic
        fun create(
            inst: MessengerInstance,
            navContext: NavContext,
            zoomMessage: ZoomMessage,
            sessionId: String?,
            zoomMessenger: ZoomMessenger?,
            isGroup: Boolean,
            formattedMsg: CharSequence?,
            context: Context,
            buddyMetaInfo: ZmBuddyMetaInfo?,
            selfInfo: ZmBuddyMetaInfo?,
            isForwardMessage: Boolean,
            skipDecodeE2EMsg: Boolean,
        ): MMMessageItem? = create(
            inst, navContext, context, zoomMessenger, zoomMessage,
            Builder().setSessionId(sessionId).setGroup(isGroup).setFormattedContent(formattedMsg)
                .setBuddyMetaInfo(buddyMetaInfo).setSelfInfo(selfInfo)
                .setForwardMessage(isForwardMessage).setSkipDecodeE2EMsg(skipDecodeE2EMsg),
        )
    }
}
