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
    @Nullable
    private final String senderID;
    private final long serverSideTime;
    @Nullable
    private final String threadID;
    private final long threadTime;

    public ZoomMessage(@Nullable String messageID, int messageType, @Nullable String linkMsgID,
                       boolean forwardedMessage, @Nullable CharSequence body) {
        this(messageID, messageType, linkMsgID, forwardedMessage, body, null);
    }

    /** A message that carries a scheduled meeting's card. */
    public ZoomMessage(@Nullable String messageID, int messageType, @Nullable String linkMsgID,
                       boolean forwardedMessage, @Nullable CharSequence body,
                       @Nullable IMProtos.ScheduleMeetingInfo scheduleMeetingInfo) {
        this(messageID, messageType, linkMsgID, forwardedMessage, body, scheduleMeetingInfo, null, 0, null, 0);
    }

    /**
     * A message [senderID] sent, kept by the server at [serverSideTime]; a comment names its
     * thread's first message [threadID], kept at [threadTime].
     */
    public ZoomMessage(@Nullable String messageID, int messageType, @Nullable CharSequence body,
                       @Nullable String senderID, long serverSideTime, @Nullable String threadID, long threadTime) {
        this(messageID, messageType, null, false, body, null, senderID, serverSideTime, threadID, threadTime);
    }

    private ZoomMessage(@Nullable String messageID, int messageType, @Nullable String linkMsgID,
                        boolean forwardedMessage, @Nullable CharSequence body,
                        @Nullable IMProtos.ScheduleMeetingInfo scheduleMeetingInfo, @Nullable String senderID,
                        long serverSideTime, @Nullable String threadID, long threadTime) {
        this.senderID = senderID;
        this.serverSideTime = serverSideTime;
        this.threadID = threadID;
        this.threadTime = threadTime;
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

    /** The jid of the message's sender. */
    @Nullable
    public String getSenderID() {
        return senderID;
    }

    /** When the server kept the message. */
    public long getServerSideTime() {
        return serverSideTime;
    }

    /** The first message of the thread a comment answers; none for a message that starts a thread. */
    @Nullable
    public String getThreadID() {
        return threadID;
    }

    /** When the server kept the thread's first message. */
    public long getThreadTime() {
        return threadTime;
    }

    /** A comment answers a thread; any other message starts one. */
    public boolean isComment() {
        return threadID != null && !threadID.isEmpty() && !threadID.equals(messageID);
    }

    public boolean isThread() {
        return !isComment();
    }

    /** Whether the message is end-to-end encrypted; the engine encrypts, so none is here. */
    public boolean isE2EMessage() {
        return false;
    }

    /** Whether the sender deleted the message; the engine keeps deletions, so none is here. */
    public boolean isDeletedMsg() {
        return false;
    }

    /** Whether the server posted the message (a member joined, a channel renamed); the engine posts those, so none is here. */
    public boolean isSystemMessage() {
        return false;
    }

    /** The number of comments in the thread the message starts; the engine counts them, so none here. */
    public long getTotalCommentsCount() {
        return 0;
    }

    /**
     * The message's delivery state; the engine tracks delivery, so a message here counts as one of the
     * states (1, 2, 3) a send reaches: 2.
     */
    public int getMessageState() {
        return 2;
    }

    private boolean messageAtMe;

    /** Whether the message mentions the signed-in user (by name or with everyone). */
    public boolean isMessageAtMe() {
        return messageAtMe;
    }

    /** The engine's side: the message mentions the signed-in user. */
    public ZoomMessage setMessageAtMe(boolean messageAtMe) {
        this.messageAtMe = messageAtMe;
        return this;
    }
}
