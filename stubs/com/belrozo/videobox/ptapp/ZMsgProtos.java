// Stand-in for the generated message classes of the native chat engine (not part of this
// build). The engine fills these messages; here none is ever filled, so each message parses to an
// empty value (every field unset) and builds to one.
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

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class DraftItemInfo {
        public static DraftItemInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("DraftItemInfo: no data");
            }
            return new DraftItemInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public DraftItemInfo build() {
                return new DraftItemInfo();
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

        public byte[] toByteArray() {
            return new byte[0];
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

        public String getSessionId() {
            return "";
        }

        public String getMsgId() {
            return "";
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public ZVisibleMsgItem build() {
                return new ZVisibleMsgItem();
            }
        }
    }

}
