// Stand-in for the native chat engine's chat session (not part of this build): the engine makes one
// for each chat of the signed-in messenger; no one is signed in here, so none is made. A session
// keeps the messages the engine's side adds to it.
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZoomChatSession {

    @NonNull
    private final String sessionId;
    private final boolean group;
    private int unreadMessageCount;
    @Nullable
    private final ZoomGroup sessionGroup;
    @Nullable
    private final ZoomBuddy sessionBuddy;

    public ZoomChatSession(@NonNull String sessionId, boolean group, int unreadMessageCount) {
        this(sessionId, group, unreadMessageCount, null, null);
    }

    /** A chat with its channel (a group chat) or its contact (a one-to-one chat). */
    public ZoomChatSession(@NonNull String sessionId, boolean group, int unreadMessageCount,
                           @Nullable ZoomGroup sessionGroup, @Nullable ZoomBuddy sessionBuddy) {
        this.sessionId = sessionId;
        this.group = group;
        this.unreadMessageCount = unreadMessageCount;
        this.sessionGroup = sessionGroup;
        this.sessionBuddy = sessionBuddy;
    }

    @NonNull
    public String getSessionId() {
        return sessionId;
    }

    public boolean isGroup() {
        return group;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    @Nullable
    public ZoomGroup getSessionGroup() {
        return sessionGroup;
    }

    @Nullable
    public ZoomBuddy getSessionBuddy() {
        return sessionBuddy;
    }

    /** The chat's messages, in the order they were added. */
    private final java.util.Map<String, ZoomMessage> messages = new java.util.LinkedHashMap<>();

    /** The engine's side: [message] arrives in (or is sent to) the chat. */
    public void addMessage(@NonNull ZoomMessage message) {
        messages.put(message.getMessageID(), message);
    }

    /** The chat's messages, in the order they were added. */
    @NonNull
    public java.util.List<ZoomMessage> getMessages() {
        return new java.util.ArrayList<>(messages.values());
    }

    /** The chat's message with [messageId]; none unless it was added. */
    @Nullable
    public ZoomMessage getMessageById(@Nullable String messageId) {
        return messageId == null ? null : messages.get(messageId);
    }

    /** The chat's message with the server's id [guid]; the engine keeps the messages, so none here. */
    @Nullable
    public ZoomMessage getMessageByXMPPGuid(@Nullable String guid) {
        return null;
    }

    /** The chat's top pinned message, as the engine's side set it (unset: none). */
    @Nullable
    public com.belrozo.videobox.ptapp.IMProtos.PinMessageInfo getTopPinMessage() { return topPinMessage; }

    /** The user read the chat: no message of it is unread any more. */
    public void markAllMessagesAsRead() {
        unreadMessageCount = 0;
    }

    /** The user marks the chat unread: it counts one unread message until read again. */
    public void markAsUnread() {
        unreadMessageCount = Math.max(unreadMessageCount, 1);
    }

    /** The engine's side: the message [messageId] was deleted from the chat. */
    public void deleteMessage(@Nullable String messageId) {
        messages.remove(messageId);
    }

    @Nullable
    private com.belrozo.videobox.ptapp.IMProtos.PinMessageInfo topPinMessage;

    /** The engine's side: [info] is pinned to the chat's top; null unpins it. */
    public void setTopPinMessage(@Nullable com.belrozo.videobox.ptapp.IMProtos.PinMessageInfo info) {
        topPinMessage = info;
    }
}
