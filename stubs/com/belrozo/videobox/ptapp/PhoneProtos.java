// Stand-in for the generated message classes of the native phone engine (not part of this
// build). The engine fills these messages; here none is ever filled, so each message parses to an
// empty value (every field unset), but for CmmPBXFeatureOptionChangedBits, which parses the changed
// bits' indexes. A builder builds a message that holds the values set on it.
package com.belrozo.videobox.ptapp;

import us.google.protobuf.InvalidProtocolBufferException;

public final class PhoneProtos {

    private PhoneProtos() {
    }

    public static final class CallHistoryList {
        /**
         * Unlike protobuf's generated parseFrom, which decodes the wire format and throws
         * InvalidProtocolBufferException on malformed bytes, this stub never reads the bytes. Any
         * non-null array, well-formed or garbage, gives an empty message with every field at its
         * default. All other parseFrom methods in this file do the same, except
         * CmmPBXFeatureOptionChangedBits. For a null array this stub throws
         * InvalidProtocolBufferException, where protobuf's parseFrom fails with
         * NullPointerException when it reads the array's length.
         */
        public static CallHistoryList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CallHistoryList: no data");
            }
            return new CallHistoryList();
        }

        /**
         * protobuf's toByteArray serializes the fields that are set. This one returns an empty
         * array whatever the message holds, and so does every toByteArray in this file. A message
         * built with values therefore comes back from toByteArray and parseFrom as an empty one.
         */
        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The call histories the list holds (none in an empty message). */
        public java.util.List<CallHistoryProto> getCallhistorysList() {
            return java.util.Collections.emptyList();
        }

        public CallHistoryProto getCallhistorys(int index) {
            return getCallhistorysList().get(index);
        }

        public int getCallhistorysCount() {
            return 0;
        }
    }

    public static final class CallHistoryProto {
        public static CallHistoryProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CallHistoryProto: no data");
            }
            return new CallHistoryProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public long getTime() {
            return time;
        }

        public int getDirection() {
            return direction;
        }

        public int getState() {
            return state;
        }

        public String getBuddyJid() {
            return buddyJid;
        }

        public String getZoomDisplayName() {
            return zoomDisplayName;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private String id = "";
        private int type = 0;
        private String number = "";
        private String name = "";
        private long time = 0L;
        private int direction = 0;
        private int state = 0;
        private String buddyJid = "";
        private String zoomDisplayName = "";

        public static final class Builder {
            /**
             * The builder writes straight into this one message object, and build() hands that
             * same object back, as the other builders here that hold a message field do. A built
             * message is therefore still mutable: a setter called on the builder afterwards
             * changes the message already built, and two build() calls return the same instance.
             * protobuf's built messages are immutable and independent of the builder.
             */
            private final CallHistoryProto message = new CallHistoryProto();

            public String getId() {
                return message.id;
            }

            /**
             * Stores null as given, so getId can then return null; the other setters here do the
             * same. protobuf's generated setters for String and message fields throw
             * NullPointerException on null, and their getters never return null.
             */
            public Builder setId(String value) {
                message.id = value;
                return this;
            }

            public int getType() {
                return message.type;
            }

            public Builder setType(int value) {
                message.type = value;
                return this;
            }

            public String getNumber() {
                return message.number;
            }

            public Builder setNumber(String value) {
                message.number = value;
                return this;
            }

            public String getName() {
                return message.name;
            }

            public Builder setName(String value) {
                message.name = value;
                return this;
            }

            public long getTime() {
                return message.time;
            }

            public Builder setTime(long value) {
                message.time = value;
                return this;
            }

            public int getDirection() {
                return message.direction;
            }

            public Builder setDirection(int value) {
                message.direction = value;
                return this;
            }

            public int getState() {
                return message.state;
            }

            public Builder setState(int value) {
                message.state = value;
                return this;
            }

            public String getBuddyJid() {
                return message.buddyJid;
            }

            public Builder setBuddyJid(String value) {
                message.buddyJid = value;
                return this;
            }

            public String getZoomDisplayName() {
                return message.zoomDisplayName;
            }

            public Builder setZoomDisplayName(String value) {
                message.zoomDisplayName = value;
                return this;
            }

            public CallHistoryProto build() {
                return message;
            }
        }
    }

    public static final class CallNoteProto {
        public static CallNoteProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CallNoteProto: no data");
            }
            return new CallNoteProto();
        }

        private String message = "";
        private String traceId = "";
        private String number = "";
        private String name = "";
        private final java.util.List<String> recepients = new java.util.ArrayList<>();

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getMessage() {
            return message;
        }

        public String getTraceId() {
            return traceId;
        }

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public int getRecepientsCount() {
            return recepients.size();
        }

        public String getRecepients(int index) {
            return recepients.get(index);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final CallNoteProto note = new CallNoteProto();

            public CallNoteProto build() {
                return note;
            }

            public Builder setMessage(String value) {
                note.message = value;
                return this;
            }

            public Builder setTraceId(String value) {
                note.traceId = value;
                return this;
            }

            public Builder setNumber(String value) {
                note.number = value;
                return this;
            }

            public Builder setName(String value) {
                note.name = value;
                return this;
            }

            public Builder addRecepients(String value) {
                note.recepients.add(value);
                return this;
            }
        }
    }

    public static final class CallSummaryDetailProto {
        public static CallSummaryDetailProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CallSummaryDetailProto: no data");
            }
            return new CallSummaryDetailProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getId() {
            return "";
        }

        public String getQuickRecap() {
            return "";
        }

        public String getNextSteps() {
            return "";
        }

        public boolean getIsEdited() {
            return false;
        }

        public long getEditedTime() {
            return 0L;
        }

        public int getRateStatus() {
            return 0;
        }

        public String getSummary() {
            return "";
        }

        /** Whom the summary was shared with, and when (none in an empty message). */
        public java.util.List<CallSummaryShareRecipientProto> getShareHistoryList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class CallSummaryShareRecipientProto {
        public static CallSummaryShareRecipientProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CallSummaryShareRecipientProto: no data");
            }
            return new CallSummaryShareRecipientProto();
        }

        private String jid = "";
        private String email = "";
        private String name = "";
        private long shareTime;

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getJid() {
            return jid;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public long getShareTime() {
            return shareTime;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final CallSummaryShareRecipientProto message = new CallSummaryShareRecipientProto();

            public Builder setJid(String value) {
                message.jid = value;
                return this;
            }

            public Builder setEmail(String value) {
                message.email = value;
                return this;
            }

            public Builder setName(String value) {
                message.name = value;
                return this;
            }

            public Builder setShareTime(long value) {
                message.shareTime = value;
                return this;
            }

            public CallSummaryShareRecipientProto build() {
                return message;
            }
        }
    }

    public static final class CallSummaryShareRecipientProtoList {
        public static CallSummaryShareRecipientProtoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CallSummaryShareRecipientProtoList: no data");
            }
            return new CallSummaryShareRecipientProtoList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final CallSummaryShareRecipientProtoList message = new CallSummaryShareRecipientProtoList();

            /** Nothing reads the recipients back, so none are kept. */
            public Builder addAllRecipients(Iterable<? extends CallSummaryShareRecipientProto> values) {
                // Nothing of values is read, so a null Iterable or null elements pass without
                // error. protobuf's addAll throws NullPointerException for either.
                return this;
            }

            public CallSummaryShareRecipientProtoList build() {
                return message;
            }
        }
    }

    public static final class CmmCallLogFilterParamProto {
        public static CmmCallLogFilterParamProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmCallLogFilterParamProto: no data");
            }
            return new CmmCallLogFilterParamProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        private final java.util.List<Integer> filterTypes = new java.util.ArrayList<>();
        private final java.util.List<String> lineCallIds = new java.util.ArrayList<>();

        /** The filter types and the lines filtered by (none in an empty message). */
        public java.util.List<Integer> getFilterTypesList() {
            // Returns a read-only view of the message's own list, not a copy. Because build()
            // hands back the builder's message, types added through the builder after build()
            // still show up here, whereas protobuf's built message keeps the list it had when
            // built.
            return java.util.Collections.unmodifiableList(filterTypes);
        }

        public java.util.List<String> getLineCallIdsList() {
            return java.util.Collections.unmodifiableList(lineCallIds);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final CmmCallLogFilterParamProto message = new CmmCallLogFilterParamProto();

            public Builder addAllFilterTypes(Iterable<Integer> values) {
                // Null elements are added as they come, here and in the other addAll methods of
                // this file that loop over their values. protobuf's addAll throws
                // NullPointerException on a null element.
                for (Integer value : values) message.filterTypes.add(value);
                return this;
            }

            public Builder addAllLineCallIds(Iterable<String> values) {
                for (String value : values) message.lineCallIds.add(value);
                return this;
            }

            public CmmCallLogFilterParamProto build() {
                return message;
            }
        }
    }

    public static final class CmmCallParkParam {
        public static CmmCallParkParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmCallParkParam: no data");
            }
            return new CmmCallParkParam();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public int getEvent() {
            return 0;
        }

        public String getLocNum() {
            return "";
        }

        public long getBeginTime() {
            return 0L;
        }

        public long getTimeOut() {
            return 0L;
        }
    }

    public static final class CmmCallPeerDataBaseProto {
        public static CmmCallPeerDataBaseProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmCallPeerDataBaseProto: no data");
            }
            return new CmmCallPeerDataBaseProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private int countryCode = 0;
        private String peerUri = "";
        private String peerName = "";
        private String displayNumber = "";
        private String externalSource = "";
        /**
         * Stays null until setUiData is called, so Builder.getUiData can return null. The same
         * holds for nomadicInfo and cdrInfo in CmmCallPeerDataProto and cdrInfo in
         * CmmPushReleaseRequestProto. protobuf's getter for an unset message field returns that
         * type's default instance, never null.
         */
        private CmmSIPCallUserDataProto uiData = null;
        private boolean isAnonymous = false;

        public static final class Builder {
            private final CmmCallPeerDataBaseProto message = new CmmCallPeerDataBaseProto();

            public int getCountryCode() {
                return message.countryCode;
            }

            public Builder setCountryCode(int value) {
                message.countryCode = value;
                return this;
            }

            public String getPeerUri() {
                return message.peerUri;
            }

            public Builder setPeerUri(String value) {
                message.peerUri = value;
                return this;
            }

            public String getPeerName() {
                return message.peerName;
            }

            public Builder setPeerName(String value) {
                message.peerName = value;
                return this;
            }

            public String getDisplayNumber() {
                return message.displayNumber;
            }

            public Builder setDisplayNumber(String value) {
                message.displayNumber = value;
                return this;
            }

            public String getExternalSource() {
                return message.externalSource;
            }

            public Builder setExternalSource(String value) {
                message.externalSource = value;
                return this;
            }

            public CmmSIPCallUserDataProto getUiData() {
                return message.uiData;
            }

            public Builder setUiData(CmmSIPCallUserDataProto value) {
                message.uiData = value;
                return this;
            }

            public boolean getIsAnonymous() {
                return message.isAnonymous;
            }

            public Builder setIsAnonymous(boolean value) {
                message.isAnonymous = value;
                return this;
            }

            public CmmCallPeerDataBaseProto build() {
                return message;
            }
        }
    }

    public static final class CmmCallPeerDataProto {
        public static CmmCallPeerDataProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmCallPeerDataProto: no data");
            }
            return new CmmCallPeerDataProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private int countryCode = 0;
        private String peerUri = "";
        private int numberType = 0;
        private String peerName = "";
        private int pushCallActionType = 0;
        private int emCallType = 0;
        private int emCallActionType = 0;
        private String peerLocation = "";
        private long flags = 0L;
        private String meetingDisplayName = "";
        private String specifyCallerId = "";
        private CmmSIPCallNomadicLocation nomadicInfo = null;
        private CmmSIPCallCDRInfoProto cdrInfo = null;

        public static final class Builder {
            private final CmmCallPeerDataProto message = new CmmCallPeerDataProto();

            public Builder setCountryCode(int value) {
                message.countryCode = value;
                return this;
            }

            public Builder setPeerUri(String value) {
                message.peerUri = value;
                return this;
            }

            public Builder setNumberType(int value) {
                message.numberType = value;
                return this;
            }

            public String getPeerName() {
                return message.peerName;
            }

            public Builder setPeerName(String value) {
                message.peerName = value;
                return this;
            }

            public Builder setPushCallActionType(int value) {
                message.pushCallActionType = value;
                return this;
            }

            public Builder setEmCallType(int value) {
                message.emCallType = value;
                return this;
            }

            public Builder setEmCallActionType(int value) {
                message.emCallActionType = value;
                return this;
            }

            public Builder setPeerLocation(String value) {
                message.peerLocation = value;
                return this;
            }

            public long getFlags() {
                return message.flags;
            }

            public Builder setFlags(long value) {
                message.flags = value;
                return this;
            }

            public Builder setMeetingDisplayName(String value) {
                message.meetingDisplayName = value;
                return this;
            }

            public Builder setSpecifyCallerId(String value) {
                message.specifyCallerId = value;
                return this;
            }

            public CmmSIPCallNomadicLocation getNomadicInfo() {
                return message.nomadicInfo;
            }

            public Builder setNomadicInfo(CmmSIPCallNomadicLocation value) {
                message.nomadicInfo = value;
                return this;
            }

            public CmmSIPCallCDRInfoProto getCdrInfo() {
                return message.cdrInfo;
            }

            public Builder setCdrInfo(CmmSIPCallCDRInfoProto value) {
                message.cdrInfo = value;
                return this;
            }

            public CmmCallPeerDataProto build() {
                return message;
            }
        }
    }

    public static final class CmmCallTransferDataProto {
        public static CmmCallTransferDataProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmCallTransferDataProto: no data");
            }
            return new CmmCallTransferDataProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmFaxCoverListProto {
        public static CmmFaxCoverListProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmFaxCoverListProto: no data");
            }
            return new CmmFaxCoverListProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The cover pages the list holds (none in an empty message). */
        public java.util.List<CmmFaxCoverProto> getFaxCoversList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class CmmFaxCoverProto {
        public static CmmFaxCoverProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmFaxCoverProto: no data");
            }
            return new CmmFaxCoverProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The cover page's id (unset in an empty message). */
        public String getId() {
            return "";
        }

        /** The cover page's name (unset in an empty message). */
        public String getName() {
            return "";
        }

        /** Where the picture of the cover page is on the device (unset in an empty message). */
        public String getPath() {
            return "";
        }
    }

    public static final class CmmFaxDraftItemListProto {
        public static CmmFaxDraftItemListProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmFaxDraftItemListProto: no data");
            }
            return new CmmFaxDraftItemListProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The fax drafts the list holds (none in an empty message). */
        public java.util.List<CmmFaxDraftItemProto> getFaxDraftsList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class CmmFaxDraftItemProto {
        public static CmmFaxDraftItemProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmFaxDraftItemProto: no data");
            }
            return new CmmFaxDraftItemProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The draft's id (unset in an empty message). */
        public String getId() {
            return "";
        }

        /** The draft's recipients, line, sender, files, cover and note (unset in an empty message). */
        public java.util.List<String> getRecipientNumbersList() {
            return java.util.Collections.emptyList();
        }

        public String getFrom() {
            return "";
        }

        public String getDisplayName() {
            return "";
        }

        public String getJid() {
            return "";
        }

        public java.util.List<String> getFilePathsList() {
            return java.util.Collections.emptyList();
        }

        public String getFaxId() {
            return "";
        }

        public String getNote() {
            return "";
        }

        /** When the draft was saved (unset in an empty message). */
        public long getCreateTime() {
            return 0L;
        }
    }

    /** The folders, statuses and lines that a fax list is filtered by. */
    public static final class CmmFaxFilterProto {
        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private final java.util.List<Integer> types = new java.util.ArrayList<>();
        private final java.util.List<Integer> statuses = new java.util.ArrayList<>();
        private final java.util.List<String> lines = new java.util.ArrayList<>();

        /**
         * Hands out the message's own mutable list, so a caller can add to it or clear it and
         * change the message. The status and line getters below, the list getters of
         * CmmFaxInputProto and getInputListList of DeleteCallHistoryInputList do the same.
         * protobuf's repeated-field getters on a built message return unmodifiable lists.
         */
        public java.util.List<Integer> getTypesList() {
            return types;
        }

        public java.util.List<Integer> getStatusesList() {
            return statuses;
        }

        public java.util.List<String> getLinesList() {
            return lines;
        }

        public static final class Builder {
            private final CmmFaxFilterProto message = new CmmFaxFilterProto();

            public Builder addAllTypes(Iterable<Integer> values) {
                for (Integer v : values) {
                    message.types.add(v);
                }
                return this;
            }

            public Builder addAllStatuses(Iterable<Integer> values) {
                for (Integer v : values) {
                    message.statuses.add(v);
                }
                return this;
            }

            public Builder addAllLines(Iterable<String> values) {
                for (String v : values) {
                    message.lines.add(v);
                }
                return this;
            }

            public CmmFaxFilterProto build() {
                return message;
            }
        }
    }

    /** A fax to send or a draft to save: its sender, recipients, files and note. */
    public static final class CmmFaxInputProto {
        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private String faxId = "";
        private String from = "";
        private String displayName = "";
        private String jid = "";
        private final java.util.List<String> recipientNumbers = new java.util.ArrayList<>();
        private final java.util.List<String> filePaths = new java.util.ArrayList<>();
        private String note = "";

        public String getFaxId() {
            return faxId;
        }

        public String getFrom() {
            return from;
        }

        public java.util.List<String> getRecipientNumbersList() {
            return recipientNumbers;
        }

        public java.util.List<String> getFilePathsList() {
            return filePaths;
        }

        public String getNote() {
            return note;
        }

        public static final class Builder {
            private final CmmFaxInputProto message = new CmmFaxInputProto();

            public Builder setFaxId(String value) {
                message.faxId = value;
                return this;
            }

            public Builder setFrom(String value) {
                message.from = value;
                return this;
            }

            public Builder setDisplayName(String value) {
                message.displayName = value;
                return this;
            }

            public Builder setJid(String value) {
                message.jid = value;
                return this;
            }

            public Builder addRecipientNumbers(String value) {
                message.recipientNumbers.add(value);
                return this;
            }

            public Builder addAllFilePaths(Iterable<String> values) {
                for (String v : values) {
                    message.filePaths.add(v);
                }
                return this;
            }

            public Builder setNote(String value) {
                message.note = value;
                return this;
            }

            public CmmFaxInputProto build() {
                return message;
            }
        }
    }

    public static final class CmmFaxHistoryItemListProto {
        public static CmmFaxHistoryItemListProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmFaxHistoryItemListProto: no data");
            }
            return new CmmFaxHistoryItemListProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The fax history items the list holds (none in an empty message). */
        public java.util.List<CmmFaxHistoryItemProto> getFaxHistorysList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class CmmFaxHistoryItemProto {
        public static CmmFaxHistoryItemProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmFaxHistoryItemProto: no data");
            }
            return new CmmFaxHistoryItemProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The fax's id (unset in an empty message). */
        public String getId() {
            return "";
        }

        public long getCreateTime() {
            return 0L;
        }

        public boolean getIsRead() {
            return false;
        }

        /** Which way it went, its folder flags, its send state and its other party (unset in an empty message). */
        public boolean getIsOutgoing() {
            return false;
        }

        public boolean getIsFollowUp() {
            return false;
        }

        public boolean getIsDeleted() {
            return false;
        }

        public boolean getIsSendFailed() {
            return false;
        }

        public boolean getIsPending() {
            return false;
        }

        public boolean getIsReadOnly() {
            return false;
        }

        public String getPeerNumber() {
            return "";
        }

        public String getPeerJid() {
            return "";
        }

        public String getPeerName() {
            return "";
        }

        /** Its folder flags, whether its file may be viewed, its pages and preview image (unset in an empty message). */
        public boolean getIsSpam() {
            return false;
        }

        public boolean getIsArchived() {
            return false;
        }

        public boolean getCanView() {
            return false;
        }

        public int getPageCount() {
            return 0;
        }

        public String getPreviewPath() {
            return "";
        }

        /** Both ends: the recipient and the sender, with the labels of their lines (unset in an empty message). */
        public CmmFaxRecipientProto getToRecipient() {
            // Each call returns a new empty recipient, and getFromRecipient does likewise. These
            // classes do not override equals, so two results compare unequal. protobuf returns the
            // one shared default instance for an unset field, and its messages compare by value.
            return new CmmFaxRecipientProto();
        }

        public CmmFaxRecipientProto getFromRecipient() {
            return new CmmFaxRecipientProto();
        }

        public String getToLabel() {
            return "";
        }

        public String getFromLabel() {
            return "";
        }
    }

    /** A recipient that a fax went to, by name and number. */
    public static final class CmmFaxRecipientProto {
        public String getName() {
            return "";
        }

        public String getNumber() {
            return "";
        }
    }

    public static final class CmmIndicatorStatus {
        public static CmmIndicatorStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmIndicatorStatus: no data");
            }
            return new CmmIndicatorStatus();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public float getCallQuality() {
            return 0f;
        }

        public boolean getHasHdFlag() {
            return false;
        }

        public boolean getHasEncryptFlag() {
            return false;
        }

        public boolean getHasPqE2EFlag() {
            return false;
        }

        public int getCallMode() {
            return 0;
        }
    }

    public static final class CmmLiveTranscriptionSentenceProto {
        public static CmmLiveTranscriptionSentenceProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmLiveTranscriptionSentenceProto: no data");
            }
            return new CmmLiveTranscriptionSentenceProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getSentenceId() {
            return "";
        }

        public String getSpeakerName() {
            return "";
        }

        public String getText() {
            return "";
        }

        public long getStartTime() {
            return 0L;
        }
    }

    public static final class CmmPBXCallQueueConfig {
        public static CmmPBXCallQueueConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmPBXCallQueueConfig: no data");
            }
            return new CmmPBXCallQueueConfig();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getUserCallQueueId() {
            return userCallQueueId;
        }

        public boolean getEnable() {
            return enable;
        }

        public String getCallQueueName() {
            return callQueueName;
        }

        public String getOutCallQueueCode() {
            return outCallQueueCode;
        }

        private String userCallQueueId = "";
        private boolean enable = false;
        private String callQueueName = "";
        private String outCallQueueCode = "";

        public static final class Builder {
            private final CmmPBXCallQueueConfig message = new CmmPBXCallQueueConfig();

            public Builder setUserCallQueueId(String value) {
                message.userCallQueueId = value;
                return this;
            }

            public Builder setEnable(boolean value) {
                message.enable = value;
                return this;
            }

            public Builder setCallQueueName(String value) {
                message.callQueueName = value;
                return this;
            }

            public Builder setOutCallQueueCode(String value) {
                message.outCallQueueCode = value;
                return this;
            }

            public CmmPBXCallQueueConfig build() {
                return message;
            }
        }
    }

    public static final class CmmPBXCallQueueConfigList {
        public static CmmPBXCallQueueConfigList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmPBXCallQueueConfigList: no data");
            }
            return new CmmPBXCallQueueConfigList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The call queues (none in an empty message). */
        public java.util.List<CmmPBXCallQueueConfig> getCallQueueConfigsList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class CmmPBXFeatureOptionBit {
        private int bitIdx;
        /**
         * Nothing in this file sets action, so getAction gives 0 for every bit, including each bit
         * that CmmPBXFeatureOptionChangedBits.parseFrom makes.
         */
        private int action;

        public static CmmPBXFeatureOptionBit parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmPBXFeatureOptionBit: no data");
            }
            // Ignores the bytes like the other parseFrom methods, so getBitIdx of the result is 0
            // whatever data held.
            return new CmmPBXFeatureOptionBit();
        }

        /** Index of the feature option that changed. */
        public int getBitIdx() {
            return bitIdx;
        }

        /** How it changed (the engine's code: switched on, off, ...). */
        public int getAction() {
            return action;
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmPBXFeatureOptionChangedBits {
        private final java.util.List<CmmPBXFeatureOptionBit> changedBits = new java.util.ArrayList<>();

        /** Here each byte of the data is one changed bit's index (0-255); no action is carried. */
        public static CmmPBXFeatureOptionChangedBits parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmPBXFeatureOptionChangedBits: no data");
            }
            CmmPBXFeatureOptionChangedBits message = new CmmPBXFeatureOptionChangedBits();
            // This loop treats the array as a plain list of indexes, not as protobuf's wire
            // format, so bytes encoded for protobuf decode to other values here. Example: {3,
            // (byte) 200} gives two bits with indexes 3 and 200. {5, 5} gives two bits that are
            // both 5, since duplicates are kept. An empty array gives none.
            for (byte index : data) {
                CmmPBXFeatureOptionBit bit = new CmmPBXFeatureOptionBit();
                // The mask turns a negative byte back into 0-255: (byte) 200 is -56 as a Java
                // byte, and -56 & 0xff is 200.
                bit.bitIdx = index & 0xff;
                message.changedBits.add(bit);
            }
            return message;
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The changed option bits (none in an empty message). */
        public java.util.List<CmmPBXFeatureOptionBit> getChangedBitList() {
            // Returns the live list, so a caller can add or remove bits and change the message.
            // protobuf's repeated getters return an unmodifiable list.
            return changedBits;
        }
    }

    public static final class CmmPBXSLAConfig {
        public static CmmPBXSLAConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmPBXSLAConfig: no data");
            }
            return new CmmPBXSLAConfig();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getSharedUserId() {
            return sharedUserId;
        }

        public boolean getIsOptIn() {
            return isOptIn;
        }

        public String getSharedUserName() {
            return sharedUserName;
        }

        public boolean getEnableOptInOut() {
            return enableOptInOut;
        }

        private String sharedUserId = "";
        private boolean isOptIn = false;
        private String sharedUserName = "";
        private boolean enableOptInOut = false;

        public static final class Builder {
            private final CmmPBXSLAConfig message = new CmmPBXSLAConfig();

            public Builder setSharedUserId(String value) {
                message.sharedUserId = value;
                return this;
            }

            public Builder setIsOptIn(boolean value) {
                message.isOptIn = value;
                return this;
            }

            public Builder setSharedUserName(String value) {
                message.sharedUserName = value;
                return this;
            }

            public Builder setEnableOptInOut(boolean value) {
                message.enableOptInOut = value;
                return this;
            }

            public CmmPBXSLAConfig build() {
                return message;
            }
        }
    }

    public static final class CmmPBXSLAConfigList {
        public static CmmPBXSLAConfigList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmPBXSLAConfigList: no data");
            }
            return new CmmPBXSLAConfigList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The shared line appearances (none in an empty message). */
        public java.util.List<CmmPBXSLAConfig> getSlaConfigsList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class CmmPBXSLGConfig {
        public static CmmPBXSLGConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmPBXSLGConfig: no data");
            }
            return new CmmPBXSLGConfig();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getSlgExtId() {
            return slgExtId;
        }

        public boolean getIsOptIn() {
            return isOptIn;
        }

        public String getSlgName() {
            return slgName;
        }

        private String slgExtId = "";
        private boolean isOptIn = false;
        private String slgName = "";

        public static final class Builder {
            private final CmmPBXSLGConfig message = new CmmPBXSLGConfig();

            public Builder setSlgExtId(String value) {
                message.slgExtId = value;
                return this;
            }

            public Builder setIsOptIn(boolean value) {
                message.isOptIn = value;
                return this;
            }

            public Builder setSlgName(String value) {
                message.slgName = value;
                return this;
            }

            public CmmPBXSLGConfig build() {
                return message;
            }
        }
    }

    public static final class CmmPBXSLGConfigList {
        public static CmmPBXSLGConfigList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmPBXSLGConfigList: no data");
            }
            return new CmmPBXSLGConfigList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The shared line groups (none in an empty message). */
        public java.util.List<CmmPBXSLGConfig> getSlgConfigsList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class CmmPBXUrlActionSMSParamProto {
        public static CmmPBXUrlActionSMSParamProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmPBXUrlActionSMSParamProto: no data");
            }
            return new CmmPBXUrlActionSMSParamProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmPBXWebResponseProto {
        public static CmmPBXWebResponseProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmPBXWebResponseProto: no data");
            }
            return new CmmPBXWebResponseProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmPbxShareMemberList {
        public static CmmPbxShareMemberList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmPbxShareMemberList: no data");
            }
            return new CmmPbxShareMemberList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public int getRecipientMembersCount() {
            return 0;
        }

        public CmmPbxShareMember getRecipientMembers(int index) {
            throw new IndexOutOfBoundsException("CmmPbxShareMemberList: no members");
        }
    }

    public static final class CmmPbxShareMember {
        public String getRecipient() {
            return "";
        }

        public String getName() {
            return "";
        }

        public int getStatus() {
            return 0;
        }
    }

    public static final class CmmPbxVoicemailShareRecipientList {
        public static CmmPbxVoicemailShareRecipientList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmPbxVoicemailShareRecipientList: no data");
            }
            return new CmmPbxVoicemailShareRecipientList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Builds a fresh empty message on each call and keeps none of the recipients passed to
             * addRecipients. A protobuf builder's message carries the recipients added to it.
             */
            public CmmPbxVoicemailShareRecipientList build() {
                return new CmmPbxVoicemailShareRecipientList();
            }

            /**
             * The argument is neither read nor kept, so the list this builder builds stays empty
             * however many recipients are added.
             */
            public Builder addRecipients(CmmPbxVoicemailShareRecipientProto.Builder value) {
                return this;
            }
        }
    }

    public static final class CmmPbxVoicemailShareRecipientProto {
        public static CmmPbxVoicemailShareRecipientProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmPbxVoicemailShareRecipientProto: no data");
            }
            return new CmmPbxVoicemailShareRecipientProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String recipientId = "";
            private int recipientType;

            public CmmPbxVoicemailShareRecipientProto build() {
                // Returns an empty message. The recipient id and type set on this builder stay on
                // the builder, where its getters read them back, but they never reach the built
                // message, whereas protobuf's build copies them into it.
                return new CmmPbxVoicemailShareRecipientProto();
            }

            public String getRecipientId() {
                return recipientId;
            }

            public Builder setRecipientId(String value) {
                recipientId = value;
                return this;
            }

            public int getRecipientType() {
                return recipientType;
            }

            public Builder setRecipientType(int value) {
                recipientType = value;
                return this;
            }
        }
    }

    public static final class CmmPushReleaseRequestProto {
        public static CmmPushReleaseRequestProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmPushReleaseRequestProto: no data");
            }
            return new CmmPushReleaseRequestProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private int pushCallActionType = 0;
        private String sid = "";
        private String peerUri = "";
        private String serverId = "";
        private String siplb = "";
        private String traceId = "";
        private int phoneCallAction = 0;
        private CmmSIPCallCDRInfoProto cdrInfo = null;

        public static final class Builder {
            private final CmmPushReleaseRequestProto message = new CmmPushReleaseRequestProto();

            public Builder setPushCallActionType(int value) {
                message.pushCallActionType = value;
                return this;
            }

            public Builder setSid(String value) {
                message.sid = value;
                return this;
            }

            public Builder setPeerUri(String value) {
                message.peerUri = value;
                return this;
            }

            public String getServerId() {
                return message.serverId;
            }

            public Builder setServerId(String value) {
                message.serverId = value;
                return this;
            }

            public Builder setSiplb(String value) {
                message.siplb = value;
                return this;
            }

            public Builder setTraceId(String value) {
                message.traceId = value;
                return this;
            }

            public Builder setPhoneCallAction(int value) {
                message.phoneCallAction = value;
                return this;
            }

            public Builder setCdrInfo(CmmSIPCallCDRInfoProto value) {
                message.cdrInfo = value;
                return this;
            }

            public CmmPushReleaseRequestProto build() {
                return message;
            }
        }
    }

    public static final class CmmRecordingTranscript {
        public static CmmRecordingTranscript parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmRecordingTranscript: no data");
            }
            return new CmmRecordingTranscript();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The transcript's lines of text (none in an empty message). */
        public java.util.List<String> getLinesList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class CmmSIPAddressDetailProto {
        public static CmmSIPAddressDetailProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPAddressDetailProto: no data");
            }
            return new CmmSIPAddressDetailProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmSIPCallAddressDetailProto {
        public static CmmSIPCallAddressDetailProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallAddressDetailProto: no data");
            }
            return new CmmSIPCallAddressDetailProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmSIPCallBlockNumberParam {
        public static CmmSIPCallBlockNumberParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallBlockNumberParam: no data");
            }
            return new CmmSIPCallBlockNumberParam();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private int t;
        private String ownerName = "";
        private String phoneNumber = "";
        private String reason = "";
        private String comment = "";

        public String getOwnerName() {
            return ownerName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public static final class Builder {
            private final CmmSIPCallBlockNumberParam message = new CmmSIPCallBlockNumberParam();

            public Builder setT(int value) {
                message.t = value;
                return this;
            }

            public Builder setOwnerName(String value) {
                message.ownerName = value;
                return this;
            }

            public Builder setPhoneNumber(String value) {
                message.phoneNumber = value;
                return this;
            }

            public Builder setReason(String value) {
                message.reason = value;
                return this;
            }

            public Builder setComment(String value) {
                message.comment = value;
                return this;
            }

            public CmmSIPCallBlockNumberParam build() {
                return message;
            }
        }
    }

    public static final class CmmSIPCallBlockNumberParamList {
        public static CmmSIPCallBlockNumberParamList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallBlockNumberParamList: no data");
            }
            return new CmmSIPCallBlockNumberParamList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        private final java.util.List<CmmSIPCallBlockNumberParam> params = new java.util.ArrayList<>();

        /** How many numbers the list holds (none in an empty message). */
        public int getParamsCount() {
            return params.size();
        }

        public CmmSIPCallBlockNumberParam getParams(int index) {
            return params.get(index);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final CmmSIPCallBlockNumberParamList message = new CmmSIPCallBlockNumberParamList();

            public Builder addAllParams(Iterable<CmmSIPCallBlockNumberParam> values) {
                for (CmmSIPCallBlockNumberParam value : values) message.params.add(value);
                return this;
            }

            public CmmSIPCallBlockNumberParamList build() {
                return message;
            }
        }
    }

    public static final class CmmSIPCallCDRInfoProto {
        private static final CmmSIPCallCDRInfoProto DEFAULT_INSTANCE = new CmmSIPCallCDRInfoProto();

        public static CmmSIPCallCDRInfoProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static CmmSIPCallCDRInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallCDRInfoProto: no data");
            }
            return new CmmSIPCallCDRInfoProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public boolean getIsAllowAccessLocation() {
            return false;
        }
    }

    public static final class CmmSIPCallE2EEResultProto {
        public static CmmSIPCallE2EEResultProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallE2EEResultProto: no data");
            }
            return new CmmSIPCallE2EEResultProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmSIPCallEmergencyInfo {
        public static CmmSIPCallEmergencyInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallEmergencyInfo: no data");
            }
            return new CmmSIPCallEmergencyInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmSIPCallHandleCallProto {
        public static CmmSIPCallHandleCallProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallHandleCallProto: no data");
            }
            return new CmmSIPCallHandleCallProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private String callId = "";
        private int actionType = 0;
        private int hangupCauseDesc = 0;

        public static final class Builder {
            private final CmmSIPCallHandleCallProto message = new CmmSIPCallHandleCallProto();

            public String getCallId() {
                return message.callId;
            }

            public Builder setCallId(String value) {
                message.callId = value;
                return this;
            }

            public int getActionType() {
                return message.actionType;
            }

            public Builder setActionType(int value) {
                message.actionType = value;
                return this;
            }

            public int getHangupCauseDesc() {
                return message.hangupCauseDesc;
            }

            public Builder setHangupCauseDesc(int value) {
                message.hangupCauseDesc = value;
                return this;
            }

            public CmmSIPCallHandleCallProto build() {
                return message;
            }
        }
    }

    public static final class CmmSIPCallIPDRInfoProto {
        public static CmmSIPCallIPDRInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallIPDRInfoProto: no data");
            }
            return new CmmSIPCallIPDRInfoProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmSIPCallIntentResultProto {
        public static CmmSIPCallIntentResultProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallIntentResultProto: no data");
            }
            return new CmmSIPCallIntentResultProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public float getScore() {
            return 0f;
        }
    }

    public static final class CmmSIPCallLiveTranscriptionResultProto {
        public static CmmSIPCallLiveTranscriptionResultProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallLiveTranscriptionResultProto: no data");
            }
            return new CmmSIPCallLiveTranscriptionResultProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public int getResult() {
            return 0;
        }

        public int getEngineType() {
            return 0;
        }
    }

    public static final class CmmSIPCallNomadicLocation {
        public static CmmSIPCallNomadicLocation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallNomadicLocation: no data");
            }
            return new CmmSIPCallNomadicLocation();
        }

        private String bssid = "";
        private String gpsLongtitude = "";
        private String gpsLatitude = "";

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getBssid() {
            return bssid;
        }

        public String getGpsLongtitude() {
            return gpsLongtitude;
        }

        public String getGpsLatitude() {
            return gpsLatitude;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final CmmSIPCallNomadicLocation message = new CmmSIPCallNomadicLocation();

            public Builder setBssid(String value) {
                message.bssid = value;
                return this;
            }

            public Builder setGpsLongtitude(String value) {
                message.gpsLongtitude = value;
                return this;
            }

            public Builder setGpsLatitude(String value) {
                message.gpsLatitude = value;
                return this;
            }

            public CmmSIPCallNomadicLocation build() {
                return message;
            }
        }
    }

    public static final class CmmSIPCallQueryISOCountryCodeInfoProto {
        public static CmmSIPCallQueryISOCountryCodeInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallQueryISOCountryCodeInfoProto: no data");
            }
            return new CmmSIPCallQueryISOCountryCodeInfoProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmSIPCallRedirectInfoProto {
        public static CmmSIPCallRedirectInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallRedirectInfoProto: no data");
            }
            return new CmmSIPCallRedirectInfoProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private int lastType = 0;
        private String lastNumber = "";
        private String lastName = "";
        private int endType = 0;
        private String endNumber = "";
        private String endName = "";
        private String endExtId = "";

        public static final class Builder {
            private final CmmSIPCallRedirectInfoProto message = new CmmSIPCallRedirectInfoProto();

            public Builder setLastType(int value) {
                message.lastType = value;
                return this;
            }

            public Builder setLastNumber(String value) {
                message.lastNumber = value;
                return this;
            }

            public String getLastName() {
                return message.lastName;
            }

            public Builder setLastName(String value) {
                message.lastName = value;
                return this;
            }

            public Builder setEndType(int value) {
                message.endType = value;
                return this;
            }

            public Builder setEndNumber(String value) {
                message.endNumber = value;
                return this;
            }

            public Builder setEndName(String value) {
                message.endName = value;
                return this;
            }

            public Builder setEndExtId(String value) {
                message.endExtId = value;
                return this;
            }

            public CmmSIPCallRedirectInfoProto build() {
                return message;
            }
        }
    }

    public static final class CmmSIPCallRegData {
        public static CmmSIPCallRegData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallRegData: no data");
            }
            return new CmmSIPCallRegData();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmSIPCallRegResultProto {
        public static CmmSIPCallRegResultProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallRegResultProto: no data");
            }
            return new CmmSIPCallRegResultProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public int getRegisterStatus() {
            return 0;
        }

        public int getResponseCode() {
            return 0;
        }

        public String getResponseMessage() {
            return "";
        }

        public String getResponseDetail() {
            return "";
        }
    }

    public static final class CmmSIPCallRemoteMemberProto {
        public static CmmSIPCallRemoteMemberProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallRemoteMemberProto: no data");
            }
            return new CmmSIPCallRemoteMemberProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmSIPCallTranscriptLangParam {
        public static CmmSIPCallTranscriptLangParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallTranscriptLangParam: no data");
            }
            return new CmmSIPCallTranscriptLangParam();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmSIPCallUnblockNumberParam {
        public static CmmSIPCallUnblockNumberParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallUnblockNumberParam: no data");
            }
            return new CmmSIPCallUnblockNumberParam();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private int t;
        private String ownerName = "";
        private String phoneNumber = "";

        public String getOwnerName() {
            return ownerName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public static final class Builder {
            private final CmmSIPCallUnblockNumberParam message = new CmmSIPCallUnblockNumberParam();

            public Builder setT(int value) {
                message.t = value;
                return this;
            }

            public Builder setOwnerName(String value) {
                message.ownerName = value;
                return this;
            }

            public Builder setPhoneNumber(String value) {
                message.phoneNumber = value;
                return this;
            }

            public CmmSIPCallUnblockNumberParam build() {
                return message;
            }
        }
    }

    public static final class CmmSIPCallUnblockNumberParamList {
        public static CmmSIPCallUnblockNumberParamList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallUnblockNumberParamList: no data");
            }
            return new CmmSIPCallUnblockNumberParamList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        private final java.util.List<CmmSIPCallUnblockNumberParam> params = new java.util.ArrayList<>();

        /** How many numbers the list holds (none in an empty message). */
        public int getParamsCount() {
            return params.size();
        }

        public CmmSIPCallUnblockNumberParam getParams(int index) {
            return params.get(index);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final CmmSIPCallUnblockNumberParamList message = new CmmSIPCallUnblockNumberParamList();

            public Builder addAllParams(Iterable<CmmSIPCallUnblockNumberParam> values) {
                for (CmmSIPCallUnblockNumberParam value : values) message.params.add(value);
                return this;
            }

            public CmmSIPCallUnblockNumberParamList build() {
                return message;
            }
        }
    }

    public static final class CmmSIPCountryListProto {
        public static CmmSIPCountryListProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCountryListProto: no data");
            }
            return new CmmSIPCountryListProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The countries the phone service covers (none in an empty message). */
        public java.util.List<CmmSIPCountryProto> getCountriesList() {
            return java.util.Collections.emptyList();
        }
    }

    /** A country the phone service covers: its ISO code and whether it supports "call me". */
    public static final class CmmSIPCountryProto {
        public String getIsoCode() {
            return "";
        }

        public boolean getSupportCallMe() {
            return false;
        }
    }

    public static final class CmmSIPDeclineCallParamProto {
        public static CmmSIPDeclineCallParamProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPDeclineCallParamProto: no data");
            }
            return new CmmSIPDeclineCallParamProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private String callId = "";
        private int declineReason = 0;
        private int declineScenario = 0;
        private int causeDesc = 0;

        public static final class Builder {
            private final CmmSIPDeclineCallParamProto message = new CmmSIPDeclineCallParamProto();

            public String getCallId() {
                return message.callId;
            }

            public Builder setCallId(String value) {
                message.callId = value;
                return this;
            }

            public int getDeclineReason() {
                return message.declineReason;
            }

            public Builder setDeclineReason(int value) {
                message.declineReason = value;
                return this;
            }

            public int getDeclineScenario() {
                return message.declineScenario;
            }

            public Builder setDeclineScenario(int value) {
                message.declineScenario = value;
                return this;
            }

            public int getCauseDesc() {
                return message.causeDesc;
            }

            public Builder setCauseDesc(int value) {
                message.causeDesc = value;
                return this;
            }

            public CmmSIPDeclineCallParamProto build() {
                return message;
            }
        }
    }

    public static final class CmmSIPMediaFileItemProto {
        public static CmmSIPMediaFileItemProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPMediaFileItemProto: no data");
            }
            return new CmmSIPMediaFileItemProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The file's id, its path on the device and its length in seconds (unset in an empty message). */
        public String getId() {
            return "";
        }

        public String getLocalFileName() {
            return "";
        }

        public int getFileDuration() {
            return 0;
        }
    }

    public static final class CmmSIPPersonalLocationInfoProto {
        public static CmmSIPPersonalLocationInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPPersonalLocationInfoProto: no data");
            }
            return new CmmSIPPersonalLocationInfoProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmSIPRealtimeLogProto {
        public static CmmSIPRealtimeLogProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPRealtimeLogProto: no data");
            }
            return new CmmSIPRealtimeLogProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmSIPRecordingItemProto {
        public static CmmSIPRecordingItemProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPRecordingItemProto: no data");
            }
            return new CmmSIPRecordingItemProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The recording's id (unset in an empty message). */
        public String getId() {
            return "";
        }
    }

    public static final class CmmSIPVoiceMailSharedRelationshipProto {
        public static CmmSIPVoiceMailSharedRelationshipProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPVoiceMailSharedRelationshipProto: no data");
            }
            return new CmmSIPVoiceMailSharedRelationshipProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** Whether the share is in force; the stand-in parses no fields, so none is. */
        public boolean getIsActive() {
            return false;
        }
    }

    public static final class CmmSIPVoiceMailSharedRelationshipProtoList {
        public static CmmSIPVoiceMailSharedRelationshipProtoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPVoiceMailSharedRelationshipProtoList: no data");
            }
            return new CmmSIPVoiceMailSharedRelationshipProtoList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The relationships the list holds (none in an empty message). */
        public java.util.List<CmmSIPVoiceMailSharedRelationshipProto> getRelationshipListList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class CmmSendFaxResultProto {
        public static CmmSendFaxResultProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSendFaxResultProto: no data");
            }
            return new CmmSendFaxResultProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The send's state and the recipients it failed for (unset in an empty message). */
        public int getSendState() {
            return 0;
        }

        public java.util.List<CmmFaxRecipientProto> getFailedRecipientsList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class CmmSipCallSDKConfigurationProto {
        public static CmmSipCallSDKConfigurationProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSipCallSDKConfigurationProto: no data");
            }
            return new CmmSipCallSDKConfigurationProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class ConferenceParticipantListProto {
        public static ConferenceParticipantListProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("ConferenceParticipantListProto: no data");
            }
            return new ConferenceParticipantListProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public java.util.List<ConferenceParticipantProto> getPListList() {
            return java.util.Collections.emptyList();
        }

        public int getPListCount() {
            return 0;
        }
    }

    public static final class DeleteCallHistoryInput {
        public static DeleteCallHistoryInput parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("DeleteCallHistoryInput: no data");
            }
            return new DeleteCallHistoryInput();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private String dataId = "";
        private String dialogId = "";
        private String number = "";
        private long startTime = 0L;
        private long endTime = 0L;

        public static final class Builder {
            private final DeleteCallHistoryInput message = new DeleteCallHistoryInput();

            public Builder setDataId(String value) {
                message.dataId = value;
                return this;
            }

            public Builder setDialogId(String value) {
                message.dialogId = value;
                return this;
            }

            public String getNumber() {
                return message.number;
            }

            public Builder setNumber(String value) {
                message.number = value;
                return this;
            }

            public long getStartTime() {
                return message.startTime;
            }

            public Builder setStartTime(long value) {
                message.startTime = value;
                return this;
            }

            public Builder setEndTime(long value) {
                message.endTime = value;
                return this;
            }

            public DeleteCallHistoryInput build() {
                return message;
            }
        }
    }

    public static final class DeleteCallHistoryInputList {
        public static DeleteCallHistoryInputList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("DeleteCallHistoryInputList: no data");
            }
            return new DeleteCallHistoryInputList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The deleted histories' inputs. */
        public java.util.List<DeleteCallHistoryInput> getInputListList() {
            // The message's own mutable list; values added through the builder after build()
            // appear in it, and a caller can change it too.
            return inputList;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private final java.util.List<DeleteCallHistoryInput> inputList = new java.util.ArrayList<>();

        public static final class Builder {
            private final DeleteCallHistoryInputList message = new DeleteCallHistoryInputList();

            public Builder addAllInputList(Iterable<? extends DeleteCallHistoryInput> values) {
                for (DeleteCallHistoryInput value : values) {
                    message.inputList.add(value);
                }
                return this;
            }

            public DeleteCallHistoryInputList build() {
                return message;
            }
        }
    }

    public static final class EnhancedNotificationProto {
        public static EnhancedNotificationProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("EnhancedNotificationProto: no data");
            }
            return new EnhancedNotificationProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public int getCurStatus() {
            return 0;
        }

        public String getCallingName() {
            return "";
        }

        public String getCallingNumber() {
            return "";
        }

        public String getCalledName() {
            return "";
        }

        public String getCalledNumber() {
            return "";
        }
    }

    /** The diversion header of a call that a Mitel system forwarded: why and from whom. */
    public static final class MitelDiversionHeaderProto {
        private final int reason;
        private final String user;
        private final String displayName;

        public MitelDiversionHeaderProto(int reason, String user, String displayName) {
            this.reason = reason;
            this.user = user;
            this.displayName = displayName;
        }

        public int getReason() {
            return reason;
        }

        public String getUser() {
            return user;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    public static final class FNUDataItemProto {
        public static FNUDataItemProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("FNUDataItemProto: no data");
            }
            return new FNUDataItemProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The item's value as the engine's button holds it; the stand-in parses none. */
        public String getValue() {
            return "";
        }
    }

    public static final class FNUPickupInfoProto {
        public static FNUPickupInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("FNUPickupInfoProto: no data");
            }
            return new FNUPickupInfoProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private String callingName = "";
        private String callingNumber = "";
        private String calledName = "";
        private String calledNumber = "";

        public static final class Builder {
            private final FNUPickupInfoProto message = new FNUPickupInfoProto();

            public String getCallingName() {
                return message.callingName;
            }

            public Builder setCallingName(String value) {
                message.callingName = value;
                return this;
            }

            public String getCallingNumber() {
                return message.callingNumber;
            }

            public Builder setCallingNumber(String value) {
                message.callingNumber = value;
                return this;
            }

            public String getCalledName() {
                return message.calledName;
            }

            public Builder setCalledName(String value) {
                message.calledName = value;
                return this;
            }

            public String getCalledNumber() {
                return message.calledNumber;
            }

            public Builder setCalledNumber(String value) {
                message.calledNumber = value;
                return this;
            }

            public FNUPickupInfoProto build() {
                return message;
            }
        }
    }

    public static final class ISIPPTTChannelProto {
        public static ISIPPTTChannelProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("ISIPPTTChannelProto: no data");
            }
            return new ISIPPTTChannelProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The channel's id, name and description, and how many members are active (unset in an empty message). */
        public String getChannelId() {
            return "";
        }

        public String getChannelName() {
            return "";
        }

        public String getDescription() {
            return "";
        }

        public int getActiveMemberCount() {
            return 0;
        }
    }

    public static final class ISIPPTTChannelSpeechProto {
        public static ISIPPTTChannelSpeechProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("ISIPPTTChannelSpeechProto: no data");
            }
            return new ISIPPTTChannelSpeechProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The channel and the speech id (unset in an empty message). */
        public String getChannelId() {
            return "";
        }

        public long getSpeechId() {
            return 0L;
        }
    }

    public static final class MitelCFConfigProto {
        public static MitelCFConfigProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("MitelCFConfigProto: no data");
            }
            return new MitelCFConfigProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        private boolean enabled;

        /** Whether call forwarding is on (unset in an empty message). */
        public boolean getEnabled() {
            return enabled;
        }

        private MitelCFRuleProto always;
        private MitelCFRuleProto busy;
        private MitelCFRuleProto noAnswer;

        /** The always, busy and no-answer rules (null when unset). */
        public MitelCFRuleProto getAlways() {
            return always;
        }

        public MitelCFRuleProto getBusy() {
            return busy;
        }

        public MitelCFRuleProto getNoAnswer() {
            return noAnswer;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final MitelCFConfigProto message = new MitelCFConfigProto();

            public Builder setEnabled(boolean value) {
                message.enabled = value;
                return this;
            }

            public Builder setRules(MitelCFRuleProto always, MitelCFRuleProto busy, MitelCFRuleProto noAnswer) {
                message.always = always;
                message.busy = busy;
                message.noAnswer = noAnswer;
                return this;
            }

            public MitelCFConfigProto build() {
                return message;
            }
        }
    }

    /** One forward rule (always, busy or no answer): its type, manual tag and its rows for all, internal and external callers (null when unset). */
    public static final class MitelCFRuleProto {
        public final int type;
        public final String manualTag;
        public final MitelCFCallerProto all;
        public final MitelCFCallerProto internal;
        public final MitelCFCallerProto external;

        public MitelCFRuleProto(int type, String manualTag, MitelCFCallerProto all, MitelCFCallerProto internal,
                MitelCFCallerProto external) {
            this.type = type;
            this.manualTag = manualTag;
            this.all = all;
            this.internal = internal;
            this.external = external;
        }
    }

    /** One row of a rule: its key, caller type, chosen destination type and number, switch, the rows it overrides and its destination types. */
    public static final class MitelCFCallerProto {
        public final String key;
        public final int callerType;
        public final String selectedType;
        public final String number;
        public final boolean enabled;
        public final java.util.List<String> ruleKeys;
        public final java.util.List<MitelCFTypeProto> types;

        public MitelCFCallerProto(String key, int callerType, String selectedType, String number, boolean enabled,
                java.util.List<String> ruleKeys, java.util.List<MitelCFTypeProto> types) {
            this.key = key;
            this.callerType = callerType;
            this.selectedType = selectedType;
            this.number = number;
            this.enabled = enabled;
            this.ruleKeys = ruleKeys;
            this.types = types;
        }
    }

    /** A destination type a row may pick: its value, whether it takes a number, its hint, whether it is internal. */
    public static final class MitelCFTypeProto {
        public final String value;
        public final boolean takesNumber;
        public final String hint;
        public final boolean internal;

        public MitelCFTypeProto(String value, boolean takesNumber, String hint, boolean internal) {
            this.value = value;
            this.takesNumber = takesNumber;
            this.hint = hint;
            this.internal = internal;
        }
    }

    /** A refused field of a submitted setting: the key of the row's type or destination and the message. */
    public static final class MitelCFFailureProto {
        public final String key;
        public final String message;

        public MitelCFFailureProto(String key, String message) {
            this.key = key;
            this.message = message;
        }
    }

    public static final class MitelCFSubmitResultProto {
        public static MitelCFSubmitResultProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("MitelCFSubmitResultProto: no data");
            }
            return new MitelCFSubmitResultProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The Mitel system's message on a refused setting (unset in an empty message). */
        public String getErrorMessage() {
            return "";
        }

        /** The refused fields (none in an empty message). */
        public java.util.List<MitelCFFailureProto> getFailuresList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class MitelHomeConfigProto {
        public static MitelHomeConfigProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("MitelHomeConfigProto: no data");
            }
            return new MitelHomeConfigProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** Whether the account may forward calls and has an emergency location (unset in an empty message). */
        public boolean getIsCallForwardingEnabled() {
            return false;
        }

        public boolean getIsEmergencyLocationAvailable() {
            return false;
        }
    }

    public static final class MitelLicenseProto {
        public static MitelLicenseProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("MitelLicenseProto: no data");
            }
            return new MitelLicenseProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** Whether the license is active, and the server's alert when it is not (unset in an empty message). */
        public boolean getIsActive() {
            return false;
        }

        public String getAlertMessage() {
            return "";
        }
    }

    public static final class NetworkInfo {
        public static NetworkInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("NetworkInfo: no data");
            }
            return new NetworkInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class NetworkInfoList {
        public static NetworkInfoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("NetworkInfoList: no data");
            }
            return new NetworkInfoList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class OrganizationExProto {
        public static OrganizationExProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("OrganizationExProto: no data");
            }
            return new OrganizationExProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class OutboundCallerIDList {
        public static OutboundCallerIDList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("OutboundCallerIDList: no data");
            }
            return new OutboundCallerIDList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The caller ids the list holds (none in an empty message). */
        public java.util.List<OutboundCallerIDProto> getCallerIDsList() {
            return java.util.Collections.emptyList();
        }
    }

    /** One outbound caller id: its number, name, source extension and flags (all unset when empty). */
    public static final class OutboundCallerIDProto {
        public String getNumber() {
            return null;
        }

        public String getDisplayNumber() {
            return null;
        }

        public String getName() {
            return null;
        }

        public String getSourceExtensionId() {
            return null;
        }

        public boolean isDefaultNumber() {
            return false;
        }

        public boolean isTypeBlock() {
            return false;
        }

        public boolean isModeLocked() {
            return false;
        }
    }

    public static final class PBXAICallSummaryInfoProto {
        public static PBXAICallSummaryInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PBXAICallSummaryInfoProto: no data");
            }
            return new PBXAICallSummaryInfoProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class PBXCallOutInfoProto {
        public static PBXCallOutInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PBXCallOutInfoProto: no data");
            }
            return new PBXCallOutInfoProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getId() {
            return "";
        }

        public String getLabel() {
            return "";
        }

        public int getLabelType() {
            return 0;
        }

        public String getNumber() {
            return "";
        }

        public String getIsoCode() {
            return "";
        }

        public long getOption() {
            return 0L;
        }
    }

    /** One key of a desk phone: its position and the number it dials. */
    public static final class PBXDeskPhoneKeyProto {
        public int getPosition() {
            return 0;
        }

        public String getNumber() {
            return "";
        }
    }

    public static final class PBXDeskPhoneKeyListProto {
        public static PBXDeskPhoneKeyListProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PBXDeskPhoneKeyListProto: no data");
            }
            return new PBXDeskPhoneKeyListProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The desk phone's keys (none in an empty message). */
        public java.util.List<PBXDeskPhoneKeyProto> getKeysList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class PBXIntercomCallUserListProto {
        public static PBXIntercomCallUserListProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PBXIntercomCallUserListProto: no data");
            }
            return new PBXIntercomCallUserListProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The intercom users (none in an empty message). */
        public java.util.List<PBXIntercomCallUserProto> getIntercomCallUsersList() {
            return java.util.Collections.emptyList();
        }

        public int getIntercomCallUsersCount() {
            return 0;
        }
    }

    public static final class PBXIntercomCallUserProto {
        public static PBXIntercomCallUserProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PBXIntercomCallUserProto: no data");
            }
            return new PBXIntercomCallUserProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class PBXMessageContact {
        public static PBXMessageContact parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PBXMessageContact: no data");
            }
            return new PBXMessageContact();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getJid() {
            return "";
        }

        public String getPhoneNumber() {
            return "";
        }

        public String getDisplayName() {
            return "";
        }
    }

    public static final class PBXMessageContactList {
        public static PBXMessageContactList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PBXMessageContactList: no data");
            }
            return new PBXMessageContactList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The group's members (none in an empty message). */
        public java.util.List<PBXMessageContact> getContactsList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class PBXQueryConferenceMemberListResultProto {
        public static PBXQueryConferenceMemberListResultProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PBXQueryConferenceMemberListResultProto: no data");
            }
            return new PBXQueryConferenceMemberListResultProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getLineCallId() {
            return "";
        }

        public ConferenceParticipantListProto getPlist() {
            return new ConferenceParticipantListProto();
        }
    }

    public static final class PBXSessionEngaged {
        public static PBXSessionEngaged parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PBXSessionEngaged: no data");
            }
            return new PBXSessionEngaged();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** When the engagement ends (ms since the epoch; 0 when unset). */
        public long getExpirationTime() {
            return 0;
        }

        /** The member who holds the engagement (an empty contact when unset). */
        public PBXMessageContact getExtension() {
            return new PBXMessageContact();
        }
    }

    /** A message scheduled to go out later: when (UTC) and in which time zone it was scheduled. */
    public static final class PBXSmsScheduleMessage {
        private final String scheduleId;
        private final String scheduleTimezone;
        private final long scheduleUTCTime;
        private final String sessionId;

        public PBXSmsScheduleMessage(String scheduleId, String scheduleTimezone, long scheduleUTCTime) {
            this(scheduleId, scheduleTimezone, scheduleUTCTime, "");
        }

        public PBXSmsScheduleMessage(String scheduleId, String scheduleTimezone, long scheduleUTCTime, String sessionId) {
            this.scheduleId = scheduleId;
            this.scheduleTimezone = scheduleTimezone;
            this.scheduleUTCTime = scheduleUTCTime;
            this.sessionId = sessionId;
        }

        /** The session the message will be sent in. */
        public String getSessionId() {
            return sessionId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getScheduleTimezone() {
            return scheduleTimezone;
        }

        public long getScheduleUTCTime() {
            return scheduleUTCTime;
        }

        /** The scheduled time as text; the engine fills it, the stand-in leaves it empty. */
        public String getScheduleTimeString() {
            return "";
        }

        /** The message's text (unset in a parsed message). */
        public String getText() {
            return "";
        }

        /** The ids of the images attached to the message (none in a parsed message). */
        public java.util.List<String> getImagesList() {
            return java.util.Collections.emptyList();
        }

        /** The engine's error code of a failed send; 0 when none (unset in a parsed message). */
        public int getErrorCode() {
            return 0;
        }

        /** The name of the message's receiver or receivers (unset in a parsed message). */
        public String getDisplayName() {
            return "";
        }

        /** Who scheduled the message (unset in a parsed message). */
        public PBXMessageContact getOwner() {
            return null;
        }

        /** How the message's session was shared (unset in a parsed message). */
        public PBXMessageSessionForward getForward() {
            return null;
        }
    }

    /** A phone message session; its forward says how it was shared (level 2 and 3: a team's). */
    public static final class PBXMessageSession {
        private final PBXMessageSessionForward forward;

        public PBXMessageSession(PBXMessageSessionForward forward) {
            this.forward = forward;
        }

        public PBXMessageSessionForward getForward() {
            return forward;
        }

        /** Who holds the session now, and until when (none in this message). */
        public PBXSessionEngaged getEngaged() {
            return null;
        }
    }

    public static final class PBXMessageSessionForward {
        private final int level;

        public PBXMessageSessionForward(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        /** The name of the team or line the session is shared from (unset here). */
        public String getName() {
            return "";
        }
    }

    public static final class PBXSmsScheduleMessageList {
        public static PBXSmsScheduleMessageList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PBXSmsScheduleMessageList: no data");
            }
            return new PBXSmsScheduleMessageList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The scheduled messages; the stand-in parses none. */
        public java.util.List<PBXSmsScheduleMessage> getMessagesList() {
            return java.util.Collections.emptyList();
        }

        public int getMessagesCount() {
            // Counts the list from getMessagesList, which this stub leaves empty, so the result is
            // 0 for every message.
            return getMessagesList().size();
        }
    }

    public static final class PBXVoiceMailHistoryProto {
        public static PBXVoiceMailHistoryProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PBXVoiceMailHistoryProto: no data");
            }
            return new PBXVoiceMailHistoryProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The voicemail's id (unset in an empty message). */
        public String getId() {
            return "";
        }
    }

    public static final class PSIPushCallResult {
        public static PSIPushCallResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PSIPushCallResult: no data");
            }
            return new PSIPushCallResult();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class PTTPushInfoProto {
        public static PTTPushInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PTTPushInfoProto: no data");
            }
            return new PTTPushInfoProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class PhoneInteractInfoProto {
        public static PhoneInteractInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PhoneInteractInfoProto: no data");
            }
            return new PhoneInteractInfoProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private int featureName;
        private int eventType;
        private int eventLocation;
        private int eventName;
        private int eventSource;

        public static final class Builder {
            private final PhoneInteractInfoProto message = new PhoneInteractInfoProto();

            public Builder setFeatureName(int value) {
                message.featureName = value;
                return this;
            }

            public Builder setEventType(int value) {
                message.eventType = value;
                return this;
            }

            public Builder setEventLocation(int value) {
                message.eventLocation = value;
                return this;
            }

            public Builder setEventName(int value) {
                message.eventName = value;
                return this;
            }

            public Builder setEventSource(int value) {
                message.eventSource = value;
                return this;
            }

            public PhoneInteractInfoProto build() {
                return message;
            }
        }
    }

    public static final class SIPCallOptionFeatureBit {
        public static SIPCallOptionFeatureBit parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SIPCallOptionFeatureBit: no data");
            }
            return new SIPCallOptionFeatureBit();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class SIPCallOptionFeatureChangedBits {
        public static SIPCallOptionFeatureChangedBits parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SIPCallOptionFeatureChangedBits: no data");
            }
            return new SIPCallOptionFeatureChangedBits();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public java.util.List<SIPCallOptionFeatureBit> getChangedBitList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class SessionTransfer {
        public static SessionTransfer parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SessionTransfer: no data");
            }
            return new SessionTransfer();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class SipPhoneIntegration {
        public static SipPhoneIntegration parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SipPhoneIntegration: no data");
            }
            return new SipPhoneIntegration();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class WebFileIndex {
        public static WebFileIndex parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("WebFileIndex: no data");
            }
            return new WebFileIndex();
        }

        private String scheduleId = "";

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The scheduled message the file belongs to. */
        public String getScheduleId() {
            return scheduleId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final WebFileIndex value = new WebFileIndex();

            public Builder setScheduleId(String scheduleId) {
                value.scheduleId = scheduleId;
                return this;
            }

            public WebFileIndex build() {
                return value;
            }
        }
    }

    public static final class CmmSIPCallUserDataProto {
        public static CmmSIPCallUserDataProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallUserDataProto: no data");
            }
            return new CmmSIPCallUserDataProto();
        }

        public static CmmSIPCallUserDataProto getDefaultInstance() {
            // Returns a new instance on each call, here and in CmmSIPCallNodeProto. protobuf's
            // getDefaultInstance returns one shared instance, so identity checks against the
            // default behave differently; CmmSIPCallCDRInfoProto above does keep a single
            // instance.
            return new CmmSIPCallUserDataProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmSIPCallNodeProto {
        public static CmmSIPCallNodeProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallNodeProto: no data");
            }
            return new CmmSIPCallNodeProto();
        }

        public static CmmSIPCallNodeProto getDefaultInstance() {
            return new CmmSIPCallNodeProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private String number = "";
        private String name = "";
        private String extId = "";

        public static final class Builder {
            private final CmmSIPCallNodeProto message = new CmmSIPCallNodeProto();

            public String getNumber() {
                return message.number;
            }

            public Builder setNumber(String value) {
                message.number = value;
                return this;
            }

            public String getName() {
                return message.name;
            }

            public Builder setName(String value) {
                message.name = value;
                return this;
            }

            public Builder setExtId(String value) {
                message.extId = value;
                return this;
            }

            public CmmSIPCallNodeProto build() {
                return message;
            }
        }
    }

    public static final class CmmSIPCallVoicemailIntentProto {
        public static CmmSIPCallVoicemailIntentProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallVoicemailIntentProto: no data");
            }
            return new CmmSIPCallVoicemailIntentProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getId() {
            return "";
        }

        public String getName() {
            return "";
        }

        public boolean getIsSelected() {
            return false;
        }
    }

    public static final class CmmSIPCallVoicemailIntentProtoList {
        public static CmmSIPCallVoicemailIntentProtoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmSIPCallVoicemailIntentProtoList: no data");
            }
            return new CmmSIPCallVoicemailIntentProtoList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The voicemail intents (none in an empty message). */
        public java.util.List<CmmSIPCallVoicemailIntentProto> getIntentsList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class ConferenceParticipantProto {
        public String getNumber() {
            return "";
        }
    }
}
