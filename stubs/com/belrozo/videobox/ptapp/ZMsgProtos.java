// Stand-in for the generated message classes of the native chat engine (not part of this
// build). The engine fills these messages; here none is ever filled, so each message parses to an
// empty value (every field unset) and builds to one, but for the fields its builder sets.
package com.belrozo.videobox.ptapp;

import us.google.protobuf.InvalidProtocolBufferException;

public final class ZMsgProtos {

    private ZMsgProtos() {
    }

    public static final class DraftCallbackInfo {
        public static DraftCallbackInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("DraftCallbackInfo: no data");
            }
            return new DraftCallbackInfo();
        }

        private String draftId = "";
        private int draftCallbackType;

        /**
         * Returns no bytes even after a builder has set fields, unlike generated protobuf code,
         * whose toByteArray serializes every set field; a message built here does not survive a
         * round trip through bytes.
         */
        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The draft the engine's sync event is about. */
        public String getDraftId() {
            return draftId;
        }

        /** What happened to the draft (the drafts page reloads on 3 and 7, drops it on 2 and 6, redraws it on 4). */
        public int getDraftCallbackType() {
            return draftCallbackType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final DraftCallbackInfo value = new DraftCallbackInfo();

            /**
             * Stores a null string as given, unlike a generated protobuf setter, which throws
             * NullPointerException for null.
             */
            public Builder setDraftId(String draftId) {
                value.draftId = draftId;
                return this;
            }

            public Builder setDraftCallbackType(int type) {
                value.draftCallbackType = type;
                return this;
            }

            /**
             * Hands back the builder's own instance instead of a new immutable message as protobuf
             * does, so a setter called after build also changes the message already returned.
             */
            public DraftCallbackInfo build() {
                return value;
            }
        }
    }

    public static final class DraftItemInfo {
        public static DraftItemInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("DraftItemInfo: no data");
            }
            return new DraftItemInfo();
        }

        private String draftId = "";
        private String sessionId = "";
        private String threadId = "";
        private long threadServerTime;
        private long scheduledTime;
        private boolean activeDraft;
        private boolean isDraft;
        private String draftText = "";
        private long timestamp;

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getDraftId() {
            return draftId;
        }

        public String getSessionId() {
            return sessionId;
        }

        /** The thread the draft replies in; empty for a draft in the chat itself. */
        public String getThreadId() {
            return threadId;
        }

        public long getThreadServerTime() {
            return threadServerTime;
        }

        /** When a scheduled message is to be sent, in ms since the epoch. */
        public long getScheduledTime() {
            return scheduledTime;
        }

        public boolean getActiveDraft() {
            return activeDraft;
        }

        /** Whether the record is a draft (not a scheduled message). */
        public boolean getIsDraft() {
            return isDraft;
        }

        /** The draft's text; empty when it holds none. */
        public String getDraftText() {
            return draftText;
        }

        /** When the draft was saved, in ms since the epoch. */
        public long getTimestamp() {
            return timestamp;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** A builder that starts from a copy of [prototype]. */
        public static Builder newBuilder(DraftItemInfo prototype) {
            Builder builder = new Builder();
            builder.value.draftId = prototype.draftId;
            builder.value.sessionId = prototype.sessionId;
            builder.value.threadId = prototype.threadId;
            builder.value.threadServerTime = prototype.threadServerTime;
            builder.value.scheduledTime = prototype.scheduledTime;
            builder.value.activeDraft = prototype.activeDraft;
            builder.value.isDraft = prototype.isDraft;
            builder.value.draftText = prototype.draftText;
            builder.value.timestamp = prototype.timestamp;
            return builder;
        }

        public static final class Builder {
            private final DraftItemInfo value = new DraftItemInfo();

            public Builder setDraftId(String draftId) {
                value.draftId = draftId;
                return this;
            }

            public Builder setSessionId(String sessionId) {
                value.sessionId = sessionId;
                return this;
            }

            public Builder setThreadId(String threadId) {
                value.threadId = threadId;
                return this;
            }

            public Builder setThreadServerTime(long threadServerTime) {
                value.threadServerTime = threadServerTime;
                return this;
            }

            public Builder setScheduledTime(long scheduledTime) {
                value.scheduledTime = scheduledTime;
                return this;
            }

            public Builder setActiveDraft(boolean activeDraft) {
                value.activeDraft = activeDraft;
                return this;
            }

            public Builder setIsDraft(boolean isDraft) {
                value.isDraft = isDraft;
                return this;
            }

            public Builder setDraftText(String draftText) {
                value.draftText = draftText;
                return this;
            }

            public Builder setTimestamp(long timestamp) {
                value.timestamp = timestamp;
                return this;
            }

            public DraftItemInfo build() {
                return value;
            }
        }
    }

    public static final class IndividualChanStatusDataSyncResult {
        public static IndividualChanStatusDataSyncResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("IndividualChanStatusDataSyncResult: no data");
            }
            return new IndividualChanStatusDataSyncResult();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class IndividualChanStatusUpdatedResult {
        public static IndividualChanStatusUpdatedResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("IndividualChanStatusUpdatedResult: no data");
            }
            return new IndividualChanStatusUpdatedResult();
        }

        private int result;
        private final java.util.List<BadgeItemInfo> newBadgeItemInfos = new java.util.ArrayList<>();

        public byte[] toByteArray() {
            return new byte[0];
        }

        public int getResult() {
            return result;
        }

        public java.util.List<BadgeItemInfo> getNewBadgeItemInfosList() {
            return java.util.Collections.unmodifiableList(newBadgeItemInfos);
        }

        public int getNewBadgeItemInfosCount() {
            return newBadgeItemInfos.size();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final IndividualChanStatusUpdatedResult value = new IndividualChanStatusUpdatedResult();

            public Builder setResult(int result) {
                value.result = result;
                return this;
            }

            public Builder addNewBadgeItemInfos(BadgeItemInfo info) {
                value.newBadgeItemInfos.add(info);
                return this;
            }

            public IndividualChanStatusUpdatedResult build() {
                return value;
            }
        }
    }

    /** A channel whose badge changed. */
    public static final class BadgeItemInfo {
        private String sessionId = "";

        public String getSessionId() {
            return sessionId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final BadgeItemInfo value = new BadgeItemInfo();

            public Builder setSessionId(String sessionId) {
                value.sessionId = sessionId;
                return this;
            }

            public BadgeItemInfo build() {
                return value;
            }
        }
    }

    public static final class MsgFileInfo {
        public static MsgFileInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("MsgFileInfo: no data");
            }
            return new MsgFileInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getSessionId() {
            return "";
        }

        public String getMsgId() {
            return "";
        }

        public int getFileIndex() {
            return 0;
        }
    }

    public static final class PMCMeetingEndedParam {
        public static PMCMeetingEndedParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PMCMeetingEndedParam: no data");
            }
            return new PMCMeetingEndedParam();
        }

        private String groupId = "";
        private boolean isGroupRealSentMsg;

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The meeting's group chat. */
        public String getGroupId() {
            return groupId;
        }

        /** Whether a message was really sent in the group during the meeting. */
        public boolean getIsGroupRealSentMsg() {
            return isGroupRealSentMsg;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final PMCMeetingEndedParam value = new PMCMeetingEndedParam();

            public Builder setGroupId(String groupId) {
                value.groupId = groupId;
                return this;
            }

            public Builder setIsGroupRealSentMsg(boolean isGroupRealSentMsg) {
                value.isGroupRealSentMsg = isGroupRealSentMsg;
                return this;
            }

            public PMCMeetingEndedParam build() {
                return value;
            }
        }
    }

    public static final class ZVisibleMsgItem {
        public static ZVisibleMsgItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("ZVisibleMsgItem: no data");
            }
            return new ZVisibleMsgItem();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        private String sessionId = "";
        private String msgId = "";

        public String getSessionId() {
            return sessionId;
        }

        public String getMsgId() {
            return msgId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ZVisibleMsgItem item = new ZVisibleMsgItem();

            public Builder setMsgId(String msgId) {
                item.msgId = msgId;
                return this;
            }

            public Builder setSessionId(String sessionId) {
                item.sessionId = sessionId;
                return this;
            }

            public ZVisibleMsgItem build() {
                return item;
            }
        }
    }

}
