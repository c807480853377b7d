// Stand-in for the native chat engine's message (not part of this build): the engine makes one for
// each message of a chat of the signed-in messenger; no one is signed in here, so none is made. A
// message of type 16 stands for another message, named by its link id.
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

public class ZoomMessage {

    @Nullable
    private final String messageID;
    private final int messageType;
    @Nullable
    private final String linkMsgID;
    private final boolean forwardedMessage;
    @Nullable
    private final CharSequence body;
    @Nullable
    private final IMProtos.ScheduleMeetingInfo scheduleMeetingInfo;

    public ZoomMessage(@Nullable String messageID, int messageType, @Nullable String linkMsgID,
                       boolean forwardedMessage, @Nullable CharSequence body) {
        this(messageID, messageType, linkMsgID, forwardedMessage, body, null);
    }

    /** A message that carries a scheduled meeting's card. */
    public ZoomMessage(@Nullable String messageID, int messageType, @Nullable String linkMsgID,
                       boolean forwardedMessage, @Nullable CharSequence body,
                       @Nullable IMProtos.ScheduleMeetingInfo scheduleMeetingInfo) {
        this.scheduleMeetingInfo = scheduleMeetingInfo;
        this.messageID = messageID;
        this.messageType = messageType;
        this.linkMsgID = linkMsgID;
        this.forwardedMessage = forwardedMessage;
        this.body = body;
    }

    @Nullable
    public String getMessageID() {
        return messageID;
    }

    public int getMessageType() {
        return messageType;
    }

    @Nullable
    public String getLinkMsgID() {
        return linkMsgID;
    }

    public boolean isForwardedMessage() {
        return forwardedMessage;
    }

    @Nullable
    public CharSequence getBody() {
        return body;
    }

    /** The scheduled meeting the message's card shows; null for other messages. */
    @Nullable
    public IMProtos.ScheduleMeetingInfo getScheduleMeetingInfo() {
        return scheduleMeetingInfo;
    }

    /** The sender's name; the engine keeps the senders, so none here. */
    @Nullable
    public String getSenderName() {
        return null;
    }
}
