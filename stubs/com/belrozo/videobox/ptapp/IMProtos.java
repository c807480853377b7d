// Stand-in for the generated message classes of the native chat engine (not part of this
// build). The engine fills these messages; here none is ever filled, so each message parses to an
// empty value (every field unset) and builds to one.
package com.belrozo.videobox.ptapp;

import us.google.protobuf.InvalidProtocolBufferException;

/**
 * Messages keep only what a caller sets on them through a builder or constructor. Each toByteArray
 * returns a new empty array, so a message built with fields set still serializes to nothing,
 * whereas a generated protobuf message writes every set field. Many builders hand back the very
 * object they fill, so a setter called after build() changes the message already returned, while a
 * generated protobuf message keeps the values it was built with. Most setters store null as given,
 * where generated protobuf setters throw NullPointerException.
 */
public final class IMProtos {

    private IMProtos() {
    }

    public static final class CMCConvertToChannelCallBackInfo {
        public static CMCConvertToChannelCallBackInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CMCConvertToChannelCallBackInfo: no data");
            }
            return new CMCConvertToChannelCallBackInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class ChatClassificationInfo {
        public static ChatClassificationInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("ChatClassificationInfo: no data");
            }
            return new ChatClassificationInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The label's colour code (unset: 0). */
        public int getColor() {
            return 0;
        }

        /** The label's text (unset: empty). */
        public String getName() {
            return "";
        }
    }

    public static final class CmmIntegrationContactFeedList {
        public static CmmIntegrationContactFeedList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmIntegrationContactFeedList: no data");
            }
            return new CmmIntegrationContactFeedList();
        }

        private final java.util.List<CmmIntegrationContactInfo> infos = new java.util.ArrayList<>();

        /** The contacts of the feed (the engine fills them; a test's own feed may add some). */
        public java.util.List<CmmIntegrationContactInfo> getInfosList() {
            // Hands out the list the message itself holds, so a caller's add or remove changes
            // this message. A generated protobuf message returns an unmodifiable list here.
            return infos;
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

    }

    public static final class CmmIntegrationContactFolder {
        public static CmmIntegrationContactFolder parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmIntegrationContactFolder: no data");
            }
            return new CmmIntegrationContactFolder();
        }

        /** The folder's id (unset: ""). */
        public String getFolderId() {
            return "";
        }

        /** The folder's name (unset: ""). */
        public String getFolderName() {
            return "";
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class ContactInvitation {
        public static ContactInvitation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("ContactInvitation: no data");
            }
            return new ContactInvitation();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class ContactRequestFeed {
        public static ContactRequestFeed parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("ContactRequestFeed: no data");
            }
            return new ContactRequestFeed();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String firstName = "";
            private String lastName = "";
            private String email = "";
            private String phoneNumber = "";
            private int phoneType = 0;
            private String folderId = "";
            private int serviceType = 0;

            public String getFirstName() {
                return firstName;
            }

            public Builder setFirstName(String firstName) {
                this.firstName = firstName;
                return this;
            }

            public String getLastName() {
                return lastName;
            }

            public Builder setLastName(String lastName) {
                this.lastName = lastName;
                return this;
            }

            public String getEmail() {
                return email;
            }

            public Builder setEmail(String email) {
                this.email = email;
                return this;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public Builder setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
                return this;
            }

            public int getPhoneType() {
                return phoneType;
            }

            public Builder setPhoneType(int phoneType) {
                this.phoneType = phoneType;
                return this;
            }

            public String getFolderId() {
                return folderId;
            }

            public Builder setFolderId(String folderId) {
                this.folderId = folderId;
                return this;
            }

            public int getServiceType() {
                return serviceType;
            }

            public Builder setServiceType(int serviceType) {
                this.serviceType = serviceType;
                return this;
            }

            /** The request as the engine would send it; the stand-in's message carries no field. */
            public ContactRequestFeed build() {
                return new ContactRequestFeed();
            }
        }
    }

    public static final class CrawlLinkResponse {
        public static CrawlLinkResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CrawlLinkResponse: no data");
            }
            return new CrawlLinkResponse();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The message whose link was crawled (unset: empty). */
        public String getMsgGuid() { return ""; }
    }

    public static final class DlpPolicy {
        public static DlpPolicy parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("DlpPolicy: no data");
            }
            return new DlpPolicy();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class DlpPolicyCheckResult {
        public static DlpPolicyCheckResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("DlpPolicyCheckResult: no data");
            }
            return new DlpPolicyCheckResult();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class GiphyMsgInfo {
        private String id = "";
        private String mobileUrl = "";

        public static GiphyMsgInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("GiphyMsgInfo: no data");
            }
            return new GiphyMsgInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The GIF's id at the GIF service. */
        public String getId() {
            return id;
        }

        /** Where the GIF's small (phone) rendition is fetched from. */
        public String getMobileUrl() {
            return mobileUrl;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final GiphyMsgInfo info = new GiphyMsgInfo();

            public Builder setId(String id) {
                info.id = id;
                return this;
            }

            public Builder setMobileUrl(String mobileUrl) {
                info.mobileUrl = mobileUrl;
                return this;
            }

            /**
             * Returns the builder's own message, so a later setId or setMobileUrl also changes the
             * GiphyMsgInfo already returned.
             */
            public GiphyMsgInfo build() {
                return info;
            }
        }
    }

    public static final class GroupCallBackInfo {
        public static GroupCallBackInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("GroupCallBackInfo: no data");
            }
            return new GroupCallBackInfo();
        }

        private int result;
        private String groupID = "";
        private java.util.List<String> subGroups = java.util.Collections.emptyList();

        public byte[] toByteArray() {
            return new byte[0];
        }

        public int getResult() {
            return result;
        }

        public String getGroupID() {
            return groupID;
        }

        public java.util.List<String> getSubGroupsList() {
            return subGroups;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final GroupCallBackInfo value = new GroupCallBackInfo();

            public Builder setResult(int result) {
                value.result = result;
                return this;
            }

            public Builder setGroupID(String groupID) {
                value.groupID = groupID;
                return this;
            }

            /**
             * Each call copies into a new ArrayList. Once anything is added, getSubGroupsList
             * therefore returns that modifiable list rather than an unmodifiable one as in
             * protobuf. A null element is kept, where protobuf throws NullPointerException.
             */
            public Builder addAllSubGroups(java.util.List<String> subGroups) {
                java.util.List<String> all = new java.util.ArrayList<>(value.subGroups);
                all.addAll(subGroups);
                value.subGroups = all;
                return this;
            }

            public GroupCallBackInfo build() {
                return value;
            }
        }
    }

    public static final class LocalSearchContactFilter {
        public static LocalSearchContactFilter parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("LocalSearchContactFilter: no data");
            }
            return new LocalSearchContactFilter();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public LocalSearchContactFilter build() {
                return new LocalSearchContactFilter();
            }

            /**
             * Every setter of this builder drops its value, and build() gives a filter with no
             * field set. Keyword, count and search flags never reach the message, whereas a
             * protobuf builder keeps them.
             */
            public Builder setKeyWord(String value) {
                return this;
            }

            public Builder setMaxCount(long value) {
                return this;
            }

            public Builder setNeedSearchBuddy(boolean value) {
                return this;
            }

            public Builder setNeedSearchChannel(boolean value) {
                return this;
            }

            public Builder setMyNoteL10N(String value) {
                return this;
            }

            public Builder setNeedSearchPersonal(boolean value) {
                return this;
            }

            public Builder setNeedMatchChannelMember(boolean value) {
                return this;
            }
        }
    }

    public static final class MUCNotifySettingItem {
        public static MUCNotifySettingItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("MUCNotifySettingItem: no data");
            }
            return new MUCNotifySettingItem();
        }

        /** The group the item's setting is for; no engine data, so none. */
        public String getSessionId() {
            return "";
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class MUCNotifySettings {
        public static MUCNotifySettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("MUCNotifySettings: no data");
            }
            return new MUCNotifySettings();
        }

        /** The groups' settings; no engine data, so none. */
        public java.util.List<MUCNotifySettingItem> getItemsList() {
            return java.util.Collections.emptyList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    /** A request to add a personal contact: its name, e-mail, numbers and company (each optional but the name). */
    public static final class PersonalContactRequest {
        private String name = "";
        private String email = "";
        private String officePhoneNum = "";
        private String homePhoneNum = "";
        private String mobile = "";
        private String fax = "";
        private String phoneNum = "";
        private String company = "";
        private int requestType = 0;

        public static PersonalContactRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PersonalContactRequest: no data");
            }
            return new PersonalContactRequest();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final PersonalContactRequest request = new PersonalContactRequest();

            public String getName() {
                return request.name;
            }

            public Builder setName(String name) {
                request.name = name;
                return this;
            }

            public String getEmail() {
                return request.email;
            }

            public Builder setEmail(String email) {
                request.email = email;
                return this;
            }

            public String getOfficePhoneNum() {
                return request.officePhoneNum;
            }

            public Builder setOfficePhoneNum(String officePhoneNum) {
                request.officePhoneNum = officePhoneNum;
                return this;
            }

            public String getHomePhoneNum() {
                return request.homePhoneNum;
            }

            public Builder setHomePhoneNum(String homePhoneNum) {
                request.homePhoneNum = homePhoneNum;
                return this;
            }

            public String getMobile() {
                return request.mobile;
            }

            public Builder setMobile(String mobile) {
                request.mobile = mobile;
                return this;
            }

            public String getFax() {
                return request.fax;
            }

            public Builder setFax(String fax) {
                request.fax = fax;
                return this;
            }

            public String getPhoneNum() {
                return request.phoneNum;
            }

            public Builder setPhoneNum(String phoneNum) {
                request.phoneNum = phoneNum;
                return this;
            }

            public String getCompany() {
                return request.company;
            }

            public Builder setCompany(String company) {
                request.company = company;
                return this;
            }

            public int getRequestType() {
                return request.requestType;
            }

            public Builder setRequestType(int requestType) {
                request.requestType = requestType;
                return this;
            }

            public PersonalContactRequest build() {
                return request;
            }
        }
    }

    /** The engine's answer to a personal-contact request: whether it succeeded, the request's type and the contact. */
    public static final class PersonalContactResponse {
        public static PersonalContactResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PersonalContactResponse: no data");
            }
            return new PersonalContactResponse();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public boolean getBoolResult() {
            return false;
        }

        public int getRequestType() {
            return 0;
        }

        /**
         * Each call gives a new empty contact, where protobuf returns its single default instance
         * while the field is unset. Two calls here therefore never return the same object.
         */
        public PersonalContact getPersonalContact() {
            return new PersonalContact();
        }
    }

    /** A personal contact as the engine keeps it. */
    public static final class PersonalContact {
        public String getPersonalContactId() {
            return "";
        }

        public String getName() {
            return "";
        }

        public String getPhoneNumber() {
            return "";
        }

        public String getHomePhoneNumber() {
            return "";
        }

        public String getOfficePhoneNumber() {
            return "";
        }

        public String getMobile() {
            return "";
        }

        public String getFax() {
            return "";
        }
    }

    public static final class PersonalFolderInfo {
        public static PersonalFolderInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PersonalFolderInfo: no data");
            }
            return new PersonalFolderInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class PinMessageCallBackInfo {
        public static PinMessageCallBackInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PinMessageCallBackInfo: no data");
            }
            return new PinMessageCallBackInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        private final String sessionID;

        public PinMessageCallBackInfo() { this(""); }

        /** The engine's side: a pin event of the chat [sessionID]. */
        public PinMessageCallBackInfo(String sessionID) { this.sessionID = sessionID; }

        // A pin event's chat, result, pins and removed top pin; empty without the engine.
        public String getSessionID() { return sessionID; }
        public int getResult() { return 0; }
        public PinMessageInfoList getPinMsgs() { return new PinMessageInfoList(); }
        public boolean getHasRemovedTop() { return false; }
        public String getRemovedTopMsgID() { return ""; }
    }

    public static final class PinMessageInfo {
        public static PinMessageInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PinMessageInfo: no data");
            }
            return new PinMessageInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        private final MessageInfo message;

        public PinMessageInfo() { this(new MessageInfo()); }

        /** The engine's side: a pin of [message]. */
        public PinMessageInfo(MessageInfo message) { this.message = message; }

        /** The pinned message (unset: an empty one). */
        public MessageInfo getMessage() {
            return message;
        }
    }

    public static final class PrevewGroupInfo {
        public static PrevewGroupInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PrevewGroupInfo: no data");
            }
            return new PrevewGroupInfo();
        }

        /** The id of the preview request this answers (unset: empty). */
        public String getReqID() {
            return "";
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class ReducedGroupCallBackInfo {
        public static ReducedGroupCallBackInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("ReducedGroupCallBackInfo: no data");
            }
            return new ReducedGroupCallBackInfo();
        }

        private int result;
        private String groupID = "";
        private java.util.List<String> subGroups = java.util.Collections.emptyList();

        public byte[] toByteArray() {
            return new byte[0];
        }

        public int getResult() {
            return result;
        }

        public String getGroupID() {
            return groupID;
        }

        public java.util.List<String> getSubGroupsList() {
            return subGroups;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ReducedGroupCallBackInfo value = new ReducedGroupCallBackInfo();

            public Builder addAllSubGroups(java.util.List<String> subGroups) {
                java.util.List<String> all = new java.util.ArrayList<>(value.subGroups);
                all.addAll(subGroups);
                value.subGroups = all;
                return this;
            }

            public Builder setResult(int result) {
                value.result = result;
                return this;
            }

            public Builder setGroupID(String groupID) {
                value.groupID = groupID;
                return this;
            }

            public ReducedGroupCallBackInfo build() {
                return value;
            }
        }
    }

    public static final class ScheduleMeetingInfo {
        public static ScheduleMeetingInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("ScheduleMeetingInfo: no data");
            }
            return new ScheduleMeetingInfo();
        }

        private int type = 0;
        private int meetingType = 0;
        private int recurringType = -1;
        private int status = 0;
        private boolean isActive = false;
        private long number = 0;
        private String password = "";
        private String hostId = "";
        private String hostName = "";
        private int inviteeCount = 0;
        private String topic = "";
        private long startTime = 0;
        private long endTime = 0;
        private long startedTime = 0;
        private boolean showChatButton = false;
        private java.util.List<String> attendeeList = new java.util.ArrayList<>();

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The kind of meeting card. */
        public int getType() {
            return type;
        }

        /** The meeting's type (3: recurring without a fixed time). */
        public int getMeetingType() {
            return meetingType;
        }

        /** How the meeting recurs; -1 when it does not. */
        public int getRecurringType() {
            return recurringType;
        }

        /** The status bits: 0x01 ongoing, 0x02 ended, 0x04 changed, 0x08 cancelled, 0x10 upcoming. */
        public int getStatus() {
            return status;
        }

        /** Whether the meeting is about to start or running. */
        public boolean getIsActive() {
            return isActive;
        }

        /** The meeting number. */
        public long getNumber() {
            return number;
        }

        public String getPassword() {
            return password;
        }

        /** The host's contact id. */
        public String getHostId() {
            return hostId;
        }

        public String getHostName() {
            return hostName;
        }

        public int getInviteeCount() {
            return inviteeCount;
        }

        public String getTopic() {
            return topic;
        }

        /** The scheduled start, in ms since the epoch. */
        public long getStartTime() {
            return startTime;
        }

        /** The scheduled end, in ms since the epoch. */
        public long getEndTime() {
            return endTime;
        }

        /** When the meeting really started, in ms since the epoch. */
        public long getStartedTime() {
            return startedTime;
        }

        /** Whether the card offers the meeting's chat. */
        public boolean getShowChatButton() {
            return showChatButton;
        }

        /** The contact ids of who is in the meeting (for an ended meeting, who was). */
        public java.util.List<String> getAttendeeListList() {
            return attendeeList;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ScheduleMeetingInfo value = new ScheduleMeetingInfo();

            public Builder setType(int type) {
                value.type = type;
                return this;
            }

            public Builder setMeetingType(int meetingType) {
                value.meetingType = meetingType;
                return this;
            }

            public Builder setRecurringType(int recurringType) {
                value.recurringType = recurringType;
                return this;
            }

            public Builder setStatus(int status) {
                value.status = status;
                return this;
            }

            public Builder setIsActive(boolean isActive) {
                value.isActive = isActive;
                return this;
            }

            public Builder setNumber(long number) {
                value.number = number;
                return this;
            }

            public Builder setPassword(String password) {
                value.password = password;
                return this;
            }

            public Builder setHostId(String hostId) {
                value.hostId = hostId;
                return this;
            }

            public Builder setHostName(String hostName) {
                value.hostName = hostName;
                return this;
            }

            public Builder setInviteeCount(int inviteeCount) {
                value.inviteeCount = inviteeCount;
                return this;
            }

            public Builder setTopic(String topic) {
                value.topic = topic;
                return this;
            }

            public Builder setStartTime(long startTime) {
                value.startTime = startTime;
                return this;
            }

            public Builder setEndTime(long endTime) {
                value.endTime = endTime;
                return this;
            }

            public Builder setStartedTime(long startedTime) {
                value.startedTime = startedTime;
                return this;
            }

            public Builder setShowChatButton(boolean showChatButton) {
                value.showChatButton = showChatButton;
                return this;
            }

            /**
             * Adds straight into the list of the message that build() returns, so calling it after
             * build() grows that message's attendees. getAttendeeListList hands out this same
             * modifiable list, where protobuf gives an unmodifiable one.
             */
            public Builder addAllAttendeeList(java.util.List<String> attendees) {
                value.attendeeList.addAll(attendees);
                return this;
            }

            public ScheduleMeetingInfo build() {
                return value;
            }
        }
    }

    public static final class SearchMessageBySenderResponse {
        public static SearchMessageBySenderResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SearchMessageBySenderResponse: no data");
            }
            return new SearchMessageBySenderResponse();
        }

        private java.util.List<MessageResult> messageResult = java.util.Collections.emptyList();
        private long lastRecordTime;

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The messages found, newest first. */
        public java.util.List<MessageResult> getMessageResultListOrBuilderList() {
            return messageResult;
        }

        /** The server time of the last message found: where the next page starts. */
        public long getLastRecordTime() {
            return lastRecordTime;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final SearchMessageBySenderResponse value = new SearchMessageBySenderResponse();

            public Builder addMessageResult(MessageResult result) {
                // Copies the whole list on every add, so n adds copy on the order of n squared
                // elements. A null result is kept, where protobuf throws NullPointerException.
                // From the first add on, getMessageResultListOrBuilderList returns a modifiable
                // list the message holds.
                java.util.List<MessageResult> all = new java.util.ArrayList<>(value.messageResult);
                all.add(result);
                value.messageResult = all;
                return this;
            }

            public Builder setLastRecordTime(long lastRecordTime) {
                value.lastRecordTime = lastRecordTime;
                return this;
            }

            public SearchMessageBySenderResponse build() {
                return value;
            }
        }

        /** One message found: its chat, its id and server time, and its thread's. */
        public static final class MessageResult {
            private String sessionId = "";
            private String msgId = "";
            private long msgSvrT;
            private String thrId = "";
            private long thrSvrT;

            public String getSessionId() {
                return sessionId;
            }

            public String getMsgId() {
                return msgId;
            }

            public long getMsgSvrT() {
                return msgSvrT;
            }

            public String getThrId() {
                return thrId;
            }

            public long getThrSvrT() {
                return thrSvrT;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private final MessageResult value = new MessageResult();

                public Builder setSessionId(String sessionId) {
                    value.sessionId = sessionId;
                    return this;
                }

                public Builder setMsgId(String msgId) {
                    value.msgId = msgId;
                    return this;
                }

                public Builder setMsgSvrT(long msgSvrT) {
                    value.msgSvrT = msgSvrT;
                    return this;
                }

                public Builder setThrId(String thrId) {
                    value.thrId = thrId;
                    return this;
                }

                public Builder setThrSvrT(long thrSvrT) {
                    value.thrSvrT = thrSvrT;
                    return this;
                }

                public MessageResult build() {
                    return value;
                }
            }
        }
    }

    public static final class SelectParam {
        public static SelectParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SelectParam: no data");
            }
            return new SelectParam();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getMessageId() {
            return "";
        }

        public String getSessionId() {
            return "";
        }
    }

    public static final class SessionMessageInfoMap {
        public static SessionMessageInfoMap parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SessionMessageInfoMap: no data");
            }
            return new SessionMessageInfoMap();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class SharedSpaceAssignRoleInfo {
        public static SharedSpaceAssignRoleInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SharedSpaceAssignRoleInfo: no data");
            }
            return new SharedSpaceAssignRoleInfo();
        }

        /** The shared space's id (unset: ""). */
        public String getSharedSpaceId() {
            return "";
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class SharedSpaceChannelDataUpdateInfo {
        public static SharedSpaceChannelDataUpdateInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SharedSpaceChannelDataUpdateInfo: no data");
            }
            return new SharedSpaceChannelDataUpdateInfo();
        }

        /** The ids of the channels whose data changed (unset: none). */
        public java.util.List<String> getInfosList() {
            return java.util.Collections.emptyList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class SharedSpaceChannelSortDataInfo {
        public static SharedSpaceChannelSortDataInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SharedSpaceChannelSortDataInfo: no data");
            }
            return new SharedSpaceChannelSortDataInfo();
        }

        /** The ids of the shared spaces whose channel order changed (unset: none). */
        public java.util.List<String> getSortedSharedSpaceList() {
            return java.util.Collections.emptyList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class SharedSpaceChannelUpdateInfo {
        public static SharedSpaceChannelUpdateInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SharedSpaceChannelUpdateInfo: no data");
            }
            return new SharedSpaceChannelUpdateInfo();
        }

        /** The shared space's id (unset: ""). */
        public String getSharedSpaceID() {
            return "";
        }

        /** The ids of the channels that changed (unset: none). */
        public java.util.List<String> getChangedChannelIDsList() {
            return java.util.Collections.emptyList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class SharedSpaceDataUpatedInfo {
        public static SharedSpaceDataUpatedInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SharedSpaceDataUpatedInfo: no data");
            }
            return new SharedSpaceDataUpatedInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class SharedSpaceDeletedInfo {
        public static SharedSpaceDeletedInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SharedSpaceDeletedInfo: no data");
            }
            return new SharedSpaceDeletedInfo();
        }

        /** The shared space's id (unset: ""). */
        public String getSharedSpaceID() {
            return "";
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class SharedSpaceMemberDataUpdateInfo {
        public static SharedSpaceMemberDataUpdateInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SharedSpaceMemberDataUpdateInfo: no data");
            }
            return new SharedSpaceMemberDataUpdateInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class SharedSpaceMemberQuitInfo {
        public static SharedSpaceMemberQuitInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SharedSpaceMemberQuitInfo: no data");
            }
            return new SharedSpaceMemberQuitInfo();
        }

        /** The shared space's id (unset: ""). */
        public String getSharedSpaceID() {
            return "";
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class SharedSpaceMemberUpdateInfo {
        public static SharedSpaceMemberUpdateInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SharedSpaceMemberUpdateInfo: no data");
            }
            return new SharedSpaceMemberUpdateInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class SharedSpaceTransferResultInfo {
        public static SharedSpaceTransferResultInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SharedSpaceTransferResultInfo: no data");
            }
            return new SharedSpaceTransferResultInfo();
        }

        /** The shared space's id (unset: ""). */
        public String getSharedSpaceID() {
            return "";
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class SharedSpacesResultInfo {
        public static SharedSpacesResultInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SharedSpacesResultInfo: no data");
            }
            return new SharedSpacesResultInfo();
        }

        /** The space's properties (unset: an empty one). */
        public SharedSpacePropertyInfo getPropertyInfo() {
            return new SharedSpacePropertyInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getSharedSpaceID() {
            return "";
        }
    }

    /** One item of the sidebar (the tab bar the desktop shares): its name, place and pin type (1 pinned). */
    public static final class SidebarItemInfo {
        public static SidebarItemInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SidebarItemInfo: no data");
            }
            return new SidebarItemInfo();
        }

        private String name = "";
        private long index;
        private int pinType;

        public String getName() {
            return name;
        }

        public long getIndex() {
            return index;
        }

        public int getPinType() {
            return pinType;
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final SidebarItemInfo info = new SidebarItemInfo();

            public Builder setName(String name) {
                // Turns null into "" where a protobuf setter throws NullPointerException, so a
                // null name is silently blanked instead of failing.
                info.name = name != null ? name : "";
                return this;
            }

            public Builder setIndex(long index) {
                info.index = index;
                return this;
            }

            public Builder setPinType(int pinType) {
                info.pinType = pinType;
                return this;
            }

            public SidebarItemInfo build() {
                SidebarItemInfo built = new SidebarItemInfo();
                built.name = info.name;
                built.index = info.index;
                built.pinType = info.pinType;
                return built;
            }
        }
    }

    public static final class SidebarItemInfoList {
        public static SidebarItemInfoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SidebarItemInfoList: no data");
            }
            return new SidebarItemInfoList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private final java.util.List<SidebarItemInfo> itemList = new java.util.ArrayList<>();

        public java.util.List<SidebarItemInfo> getItemListList() {
            return java.util.Collections.unmodifiableList(itemList);
        }

        public static final class Builder {
            private final java.util.List<SidebarItemInfo> items = new java.util.ArrayList<>();

            public Builder addAllItemList(Iterable<? extends SidebarItemInfo> values) {
                // A null element is added as is, where protobuf's addAll throws
                // NullPointerException. getItemListList can then hand a null item to a caller.
                for (SidebarItemInfo value : values) {
                    items.add(value);
                }
                return this;
            }

            public SidebarItemInfoList build() {
                SidebarItemInfoList built = new SidebarItemInfoList();
                built.itemList.addAll(items);
                return built;
            }
        }
    }

    public static final class SidebarSettingInfoPara {
        public static SidebarSettingInfoPara parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SidebarSettingInfoPara: no data");
            }
            return new SidebarSettingInfoPara();
        }

        private int updateType;

        /** What changed in the sidebar settings; the engine sets it, so 0 here. */
        public int getUpdateType() {
            return updateType;
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class SignatureData {
        private String content = "";
        private long begin;
        private long end;

        /** The personal note's text. */
        public String getContent() {
            return content;
        }

        /** When the note's status starts (ms); 0 when it has no start. */
        public long getBegin() {
            return begin;
        }

        /** When the note's status is cleared (ms); 0 when it has no end. */
        public long getEnd() {
            return end;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** Builds a note with the fields set on it; an unset field reads as "" or 0. */
        public static final class Builder {
            private final SignatureData data = new SignatureData();

            public Builder setContent(String value) {
                data.content = value;
                return this;
            }

            public Builder setBegin(long value) {
                data.begin = value;
                return this;
            }

            public Builder setEnd(long value) {
                data.end = value;
                return this;
            }

            public SignatureData build() {
                return data;
            }
        }

        public static SignatureData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("SignatureData: no data");
            }
            return new SignatureData();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class VipGroup {
        public static VipGroup parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("VipGroup: no data");
            }
            return new VipGroup();
        }

        private String groupId = "";
        private final java.util.List<VipGroupItem> items = new java.util.ArrayList<>();

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final VipGroup message = new VipGroup();

            public Builder setGroupId(String value) {
                message.groupId = value;
                return this;
            }

            public Builder addItems(VipGroupItem value) {
                message.items.add(value);
                return this;
            }

            public VipGroup build() {
                return message;
            }
        }
    }

    public static final class VipGroupItem {
        public static VipGroupItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("VipGroupItem: no data");
            }
            return new VipGroupItem();
        }

        private String firstName = "";
        private final java.util.Map<String, String> labelPhones = new java.util.LinkedHashMap<>();
        private int type;
        private String jid = "";

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final VipGroupItem message = new VipGroupItem();

            public Builder setFirstName(String value) {
                message.firstName = value;
                return this;
            }

            /**
             * LinkedHashMap accepts a null key or value, so a null label or phone is stored. A
             * protobuf map setter throws NullPointerException for either. A later build() returns
             * this same map-holding message.
             */
            public Builder putAllLabelPhones(java.util.Map<String, String> values) {
                message.labelPhones.putAll(values);
                return this;
            }

            public Builder setType(int value) {
                message.type = value;
                return this;
            }

            public Builder setJid(String value) {
                message.jid = value;
                return this;
            }

            public VipGroupItem build() {
                return message;
            }
        }
    }

    public static final class VipGroupList {
        public static VipGroupList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("VipGroupList: no data");
            }
            return new VipGroupList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        private final java.util.List<VipGroup> vipGroupList = new java.util.ArrayList<>();

        public static final class Builder {
            private final VipGroupList message = new VipGroupList();

            public Builder addVipGroupList(VipGroup value) {
                message.vipGroupList.add(value);
                return this;
            }

            public VipGroupList build() {
                return message;
            }
        }
    }

    public static final class zMsgInfoForLinkUnfurling {
        public static zMsgInfoForLinkUnfurling parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("zMsgInfoForLinkUnfurling: no data");
            }
            return new zMsgInfoForLinkUnfurling();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        /** The chat of the message whose link previews changed; empty in a stand-in. */
        public String getSessionId() {
            return "";
        }

        public String getLinkMsgId() {
            return "";
        }
    }


    /** The engine's answer to makeGroup: sent or not, and an existing group it reuses if valid. */
    public static final class MakeGroupResult {
        public boolean getResult() {
            return false;
        }

        public boolean getValid() {
            return false;
        }

        public String getReusableGroupId() {
            return "";
        }

        public String getReqID() {
            return "";
        }
    }

    /** One phone number of a cloud contact. */
    public static final class CmmIntegrationContactPhoneNumber {
        public String getNumber() {
            return "";
        }
    }

    /** One contact of the contacts-integration feed: the folder it is in, its id, name and e-mail. */
    public static final class CmmIntegrationContactInfo {
        private final String folderID;
        private final String contactID;
        private final String displayName;
        private final String email;

        public CmmIntegrationContactInfo(String folderID, String contactID, String displayName, String email) {
            this.folderID = folderID;
            this.contactID = contactID;
            this.displayName = displayName;
            this.email = email;
        }

        public String getFolderID() {
            return folderID;
        }

        /** The id of the user the contact is (unset: ""). */
        public String getUserID() {
            return "";
        }

        public String getContactID() {
            return contactID;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getEmail() {
            return email;
        }

        public java.util.List<CmmIntegrationContactPhoneNumber> getPhoneNumbersList() {
            return java.util.Collections.emptyList();
        }

        public String getFirstName() {
            return "";
        }

        public String getLastName() {
            return "";
        }

        public String getBuddyJID() {
            return "";
        }
    }

    /** A shared space's properties: its name (unset: ""). */
    public static final class SharedSpacePropertyInfo {
        public String getSharedSpacesName() {
            return "";
        }
    }

    /** The channels of a shared space, in the space's order: their ids. */
    public static final class SharedSpaceChannelListInfo {
        private final java.util.List<String> channelIDs = new java.util.ArrayList<>();

        public java.util.List<String> getChannelIDsList() {
            return java.util.Collections.unmodifiableList(channelIDs);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final java.util.List<String> channelIDs = new java.util.ArrayList<>();

            /**
             * Null ids are kept, where protobuf's addAll throws NullPointerException. build()
             * copies the ids, so adds after it do not reach a list already built.
             */
            public Builder addAllChannelIDs(java.util.List<String> ids) {
                channelIDs.addAll(ids);
                return this;
            }

            public SharedSpaceChannelListInfo build() {
                SharedSpaceChannelListInfo built = new SharedSpaceChannelListInfo();
                built.channelIDs.addAll(channelIDs);
                return built;
            }
        }
    }

    /** A message as the engine describes it (its server time). */
    public static final class MessageInfo {
        private final String guid;
        private final long svrTime;

        public MessageInfo() { this("", 0L); }

        /** The engine's side: the message [guid] the server kept at [svrTime]. */
        public MessageInfo(String guid, long svrTime) {
            this.guid = guid;
            this.svrTime = svrTime;
        }

        public long getSvrTime() {
            return svrTime;
        }

        /** The message's id (unset: empty). */
        public String getGuid() {
            return guid;
        }
    }

    /** The pins a pin event carries; none without the engine. */
    public static final class PinMessageInfoList {
        public int getPinMessageInfoCount() {
            return 0;
        }

        public PinMessageInfo getPinMessageInfo(int index) {
            throw new IndexOutOfBoundsException("PinMessageInfoList: no pin " + index);
        }
    }
}
