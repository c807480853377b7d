// Stand-in for the generated message classes of the native conference engine (not part of this
// build). The engine fills these messages; here none is ever filled, so each message parses to an
// empty value (every field unset) and builds to one.
package com.belrozo.videobox.confapp;

import us.google.protobuf.InvalidProtocolBufferException;

/**
 * Stands in for the engine's message classes: most nested messages pair a static parseFrom, which
 * throws InvalidProtocolBufferException only for a null array and otherwise never reads the bytes,
 * with a toByteArray that gives an empty array, so no field survives a trip through bytes as it
 * would with protobuf. Builders write straight into one message instance and hand that same object
 * out from build. Messages without a Builder answer each getter with a fixed default, apart from
 * UuiPListNodeKeyListProto, whose list callers can fill.
 */
public final class ConfAppProtos {

    private ConfAppProtos() {
    }

    public static final class AICompanionItem {
        public static AICompanionItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("AICompanionItem: no data");
            }
            return new AICompanionItem();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public long getId() {
            return 0;
        }

        public String getTitle() {
            return "";
        }

        public String getLearnMoreUrl() {
            return "";
        }

        public java.util.List<String> getServicesList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class AICompanionNotice {
        public static AICompanionNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("AICompanionNotice: no data");
            }
            return new AICompanionNotice();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getDescription() {
            return "";
        }

        public String getLinkText() {
            return "";
        }

        public String getLinkUrl() {
            return "";
        }

        public java.util.List<AICompanionItem> getAICompanionItemsList() {
            return java.util.Collections.emptyList();
        }
    }

    public static final class AVPreviewStatus {
        public static AVPreviewStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("AVPreviewStatus: no data");
            }
            return new AVPreviewStatus();
        }

        /**
         * Zero bytes whatever the builder set, where a protobuf message would encode its set
         * fields; parseFrom on the result then reads every field at its default, so an
         * AVPreviewStatus built with audioOn true comes back with audioOn false.
         */
        public byte[] toByteArray() {
            return new byte[0];
        }

        private boolean voipAvailable;
        private boolean phoneAvailable;
        private boolean audioSelectionAvailable;
        private int audioChoiceType;
        private boolean audioEnable;
        private boolean audioOn;
        private long audioDisableReason;
        private boolean videoEnable;
        private boolean videoOn;
        private long videoDisableReason;

        public boolean getVoipAvailable() {
            return voipAvailable;
        }

        public boolean getPhoneAvailable() {
            return phoneAvailable;
        }

        public boolean getAudioSelectionAvailable() {
            return audioSelectionAvailable;
        }

        public int getAudioChoiceType() {
            return audioChoiceType;
        }

        public boolean getAudioEnable() {
            return audioEnable;
        }

        public boolean getAudioOn() {
            return audioOn;
        }

        public long getAudioDisableReason() {
            return audioDisableReason;
        }

        public boolean getVideoEnable() {
            return videoEnable;
        }

        public boolean getVideoOn() {
            return videoOn;
        }

        public long getVideoDisableReason() {
            return videoDisableReason;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final AVPreviewStatus status = new AVPreviewStatus();

            public Builder setVoipAvailable(boolean value) {
                status.voipAvailable = value;
                return this;
            }

            public Builder setPhoneAvailable(boolean value) {
                status.phoneAvailable = value;
                return this;
            }

            public Builder setAudioSelectionAvailable(boolean value) {
                status.audioSelectionAvailable = value;
                return this;
            }

            public Builder setAudioChoiceType(int value) {
                status.audioChoiceType = value;
                return this;
            }

            public Builder setAudioEnable(boolean value) {
                status.audioEnable = value;
                return this;
            }

            public Builder setAudioOn(boolean value) {
                status.audioOn = value;
                return this;
            }

            public Builder setAudioDisableReason(long value) {
                status.audioDisableReason = value;
                return this;
            }

            public Builder setVideoEnable(boolean value) {
                status.videoEnable = value;
                return this;
            }

            public Builder setVideoOn(boolean value) {
                status.videoOn = value;
                return this;
            }

            public Builder setVideoDisableReason(long value) {
                status.videoDisableReason = value;
                return this;
            }

            /**
             * Returns the builder's own instance, so a setter called after build still changes the
             * message already handed out, and a second build returns the same object; a protobuf
             * builder's build gives a message that later setters leave untouched.
             */
            public AVPreviewStatus build() {
                return status;
            }
        }
    }

    public static final class CCMessage {
        private String id = "";
        private long source;
        private int errCode;
        private long speakerId;
        private long time;
        private String content = "";

        public static CCMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CCMessage: no data");
            }
            return new CCMessage();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getId() {
            return id;
        }

        public long getSpeakerId() {
            return speakerId;
        }

        public long getSource() {
            return source;
        }

        /** The engine's error code for this caption; 0 when the message does not set it. */
        public int getErrCode() {
            return errCode;
        }

        /** Seconds. */
        public long getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final CCMessage message = new CCMessage();

            /**
             * Stores null as given, so getId can then return null; a generated protobuf setter for
             * a string field throws NullPointerException on null.
             */
            public Builder setId(String value) {
                message.id = value;
                return this;
            }

            public Builder setSpeakerId(long value) {
                message.speakerId = value;
                return this;
            }

            public Builder setSource(long value) {
                message.source = value;
                return this;
            }

            public Builder setTime(long value) {
                message.time = value;
                return this;
            }

            /**
             * Null is stored as with setId, unlike protobuf, which rejects it.
             */
            public Builder setContent(String value) {
                message.content = value;
                return this;
            }

            /**
             * The same single mutable instance as AVPreviewStatus.Builder.build, not a fresh
             * immutable message.
             */
            public CCMessage build() {
                return message;
            }
        }
    }

    public static final class CmmAudioStatus {
        public static CmmAudioStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmAudioStatus: no data");
            }
            return new CmmAudioStatus();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmProctoringModeContext {
        public static CmmProctoringModeContext parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmProctoringModeContext: no data");
            }
            return new CmmProctoringModeContext();
        }

        /** The proctoring mode's share permission; 0 when the message does not set it. */
        public int getSharePermission() {
            return 0;
        }

        public boolean getEnabled() {
            return false;
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmShareStatus {
        public static CmmShareStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmShareStatus: no data");
            }
            return new CmmShareStatus();
        }

        /** Whether the user is sharing; false when the message does not set it. */
        public boolean isSharing() {
            return false;
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class CmmWaitingRoomSplashData {
        public static CmmWaitingRoomSplashData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("CmmWaitingRoomSplashData: no data");
            }
            return new CmmWaitingRoomSplashData();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        private String title = "";
        private int layout;
        private int videoDownloadStatus;
        private String logoPath = "";
        private String description = "";
        private String defaultImagePath = "";
        private String videoPath = "";

        public String getTitle() {
            return title;
        }

        public int getLayout() {
            return layout;
        }

        public int getVideoDownloadStatus() {
            return videoDownloadStatus;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public String getDescription() {
            return description;
        }

        public String getDefaultImagePath() {
            return defaultImagePath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final CmmWaitingRoomSplashData data = new CmmWaitingRoomSplashData();

            /**
             * Null is kept, and getTitle then returns it; protobuf's setter throws
             * NullPointerException instead.
             */
            public Builder setTitle(String value) {
                data.title = value;
                return this;
            }

            public Builder setLayout(int value) {
                data.layout = value;
                return this;
            }

            public Builder setVideoDownloadStatus(int value) {
                data.videoDownloadStatus = value;
                return this;
            }

            public Builder setLogoPath(String value) {
                data.logoPath = value;
                return this;
            }

            public Builder setDescription(String value) {
                data.description = value;
                return this;
            }

            public Builder setDefaultImagePath(String value) {
                data.defaultImagePath = value;
                return this;
            }

            public Builder setVideoPath(String value) {
                data.videoPath = value;
                return this;
            }

            /**
             * Hands out the builder's own message, so setters called afterwards still change it,
             * unlike protobuf.
             */
            public CmmWaitingRoomSplashData build() {
                return data;
            }
        }
    }

    public static final class DLPCheckResult {
        public static DLPCheckResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("DLPCheckResult: no data");
            }
            return new DLPCheckResult();
        }

        /** The policy level the check matched (0: none). */
        public int getLevel() {
            return 0;
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class MeetingInteractInfo {
        public static MeetingInteractInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("MeetingInteractInfo: no data");
            }
            return new MeetingInteractInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** The fields are the engine's to serialize; with no engine the message builds empty. */
        public static final class Builder {
            public Builder setEventSource(int value) {
                return this;
            }

            public Builder setFeatureName(int value) {
                return this;
            }

            public Builder setEventType(int value) {
                return this;
            }

            public Builder setEventName(int value) {
                return this;
            }

            public Builder setEventLocation(int value) {
                return this;
            }

            public MeetingInteractInfo build() {
                return new MeetingInteractInfo();
            }
        }
    }

    public static final class PresentLayoutProto {
        public static PresentLayoutProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PresentLayoutProto: no data");
            }
            return new PresentLayoutProto();
        }

        /** The id of the layout's wallpaper; unset (empty) here. */
        public String getWallpaperId() {
            return "";
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class PresenterLayoutWallpaperProto {
        public static PresenterLayoutWallpaperProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PresenterLayoutWallpaperProto: no data");
            }
            return new PresenterLayoutWallpaperProto();
        }

        /** The file the wallpaper was saved to; unset (empty) here. */
        public String getPath() {
            return "";
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class QAUserInfo {
        public static QAUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("QAUserInfo: no data");
            }
            return new QAUserInfo();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class RecordingReminderInfo {
        public static RecordingReminderInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("RecordingReminderInfo: no data");
            }
            return new RecordingReminderInfo();
        }

        /** The recording reminder's title and text; unset (empty) here. */
        public String getTitle() {
            return "";
        }

        public String getDescription() {
            return "";
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class ShareSourceBriefInfoList {
        public static ShareSourceBriefInfoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("ShareSourceBriefInfoList: no data");
            }
            return new ShareSourceBriefInfoList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class TScreensParam {
        public static TScreensParam parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("TScreensParam: no data");
            }
            return new TScreensParam();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class UuiCommonParamProto {
        public static UuiCommonParamProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("UuiCommonParamProto: no data");
            }
            return new UuiCommonParamProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** The action's text parameter (a new name, ...). */
        public String getStrParam() {
            return strParam;
        }

        private String strParam = "";

        public static final class Builder {
            private final UuiCommonParamProto message = new UuiCommonParamProto();

            /**
             * Null is stored as given, where the protobuf setter throws NullPointerException.
             */
            public Builder setStrParam(String value) {
                message.strParam = value;
                return this;
            }

            public UuiCommonParamProto build() {
                return message;
            }
        }
    }

    public static final class UuiConfUserKeyProto {
        public static UuiConfUserKeyProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("UuiConfUserKeyProto: no data");
            }
            return new UuiConfUserKeyProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        private long userId;
        private int confInstType;
        private int roomID;

        /** The user's id in its conference. */
        public long getUserID() {
            return userId;
        }

        /** The type of the conference instance the user is in. */
        public int getConfInstType() {
            return confInstType;
        }

        /** The room of the conference instance the user is in. */
        public int getRoomID() {
            return roomID;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final UuiConfUserKeyProto message = new UuiConfUserKeyProto();

            public Builder setUserID(long value) {
                message.userId = value;
                return this;
            }

            /**
             * Only the user id can be set here; confInstType and roomID keep 0 in every built key.
             * The returned object is the builder's own, so later setters still reach it.
             */
            public UuiConfUserKeyProto build() {
                return message;
            }
        }
    }

    public static final class UuiGrantCoOwnerCheckboxStatusProto {
        public static UuiGrantCoOwnerCheckboxStatusProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("UuiGrantCoOwnerCheckboxStatusProto: no data");
            }
            return new UuiGrantCoOwnerCheckboxStatusProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        private boolean isChecked;
        private boolean isVisible;
        private boolean isEnabled;

        /** Whether the ability is ticked. */
        public boolean getIsChecked() {
            return isChecked;
        }

        /** Whether the ability shows in the dialog. */
        public boolean getIsVisible() {
            return isVisible;
        }

        /** Whether the ability can be changed. */
        public boolean getIsEnabled() {
            return isEnabled;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final UuiGrantCoOwnerCheckboxStatusProto message = new UuiGrantCoOwnerCheckboxStatusProto();

            public Builder setIsChecked(boolean value) {
                message.isChecked = value;
                return this;
            }

            public Builder setIsVisible(boolean value) {
                message.isVisible = value;
                return this;
            }

            public Builder setIsEnabled(boolean value) {
                message.isEnabled = value;
                return this;
            }

            /**
             * The builder's own instance is returned, so a second build gives the same object and
             * later setters change it.
             */
            public UuiGrantCoOwnerCheckboxStatusProto build() {
                return message;
            }
        }
    }

    public static final class UuiGrantCoOwnerDataProto {
        public static UuiGrantCoOwnerDataProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("UuiGrantCoOwnerDataProto: no data");
            }
            return new UuiGrantCoOwnerDataProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        private boolean canGrant;
        private String webSettingUrl = "";
        private final java.util.Map<Integer, UuiGrantCoOwnerCheckboxStatusProto> statusMap = new java.util.HashMap<>();

        /** Whether the new role can be granted. */
        public boolean getCanGrant() {
            return canGrant;
        }

        /** The web settings page of the abilities. */
        public String getWebSettingUrl() {
            return webSettingUrl;
        }

        /** The abilities of the new role by their ids. */
        public java.util.Map<Integer, UuiGrantCoOwnerCheckboxStatusProto> getStatusMapMap() {
            return java.util.Collections.unmodifiableMap(statusMap);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final UuiGrantCoOwnerDataProto message = new UuiGrantCoOwnerDataProto();

            public Builder setCanGrant(boolean value) {
                message.canGrant = value;
                return this;
            }

            public Builder setWebSettingUrl(String value) {
                message.webSettingUrl = value;
                return this;
            }

            /**
             * Copies the entries into the message's own map, and later calls add to or overwrite
             * them; since build hands out that same message, entries put after build show through
             * getStatusMapMap as well, unlike protobuf.
             */
            public Builder putAllStatusMap(java.util.Map<Integer, UuiGrantCoOwnerCheckboxStatusProto> values) {
                message.statusMap.putAll(values);
                return this;
            }

            public UuiGrantCoOwnerDataProto build() {
                return message;
            }
        }
    }

    public static final class UuiPListNodeKeyListProto {
        public static UuiPListNodeKeyListProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("UuiPListNodeKeyListProto: no data");
            }
            return new UuiPListNodeKeyListProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        private final java.util.List<UuiPListNodeKeyProto> nodeKeys = new java.util.ArrayList<>();

        /** The participants-list nodes that the event is about. */
        public java.util.List<UuiPListNodeKeyProto> getNodeKeysList() {
            // Returns the backing list itself, so a caller can add to or clear it and change the
            // message; protobuf's getter for a repeated field returns a list that cannot be
            // changed. Nothing else in this stub fills it, so it starts empty.
            return nodeKeys;
        }
    }

    public static final class UuiPListNodeKeyProto {
        public static UuiPListNodeKeyProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("UuiPListNodeKeyProto: no data");
            }
            return new UuiPListNodeKeyProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        private int groupType;
        private UuiConfUserKeyProto userKey = new UuiConfUserKeyProto();

        /** The kind of group node (2 waiting room, 6 host, 7 co-host, 8 participants, ...). */
        public int getGroupType() {
            return groupType;
        }

        /** The user a user node stands for. */
        public UuiConfUserKeyProto getUserKey() {
            return userKey;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final UuiPListNodeKeyProto message = new UuiPListNodeKeyProto();

            public Builder setGroupType(int value) {
                message.groupType = value;
                return this;
            }

            /**
             * Null is stored, and getUserKey then returns null instead of the empty key set up on
             * the field; a protobuf setter for a message field throws NullPointerException on
             * null.
             */
            public Builder setUserKey(UuiConfUserKeyProto value) {
                message.userKey = value;
                return this;
            }

            public UuiPListNodeKeyProto build() {
                return message;
            }
        }
    }

    /** A node of the participants list's tree: the root, a group, or a user. */
    public static final class UuiPListNodeProto {
        private UuiPListNodeKeyProto nodeKey = new UuiPListNodeKeyProto();
        private final java.util.List<UuiPListNodeProto> children = new java.util.ArrayList<>();

        public UuiPListNodeKeyProto getNodeKey() {
            return nodeKey;
        }

        public java.util.List<UuiPListNodeProto> getChildrenList() {
            return java.util.Collections.unmodifiableList(children);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final UuiPListNodeProto message = new UuiPListNodeProto();

            public Builder setNodeKey(UuiPListNodeKeyProto value) {
                message.nodeKey = value;
                return this;
            }

            /**
             * Null is added to the children as given, where protobuf's add for a repeated message
             * field throws NullPointerException.
             */
            public Builder addChildren(UuiPListNodeProto value) {
                message.children.add(value);
                return this;
            }

            /**
             * Returns the builder's own node, so children added after build still appear in its
             * getChildrenList view.
             */
            public UuiPListNodeProto build() {
                return message;
            }
        }
    }

    /** The action codes a participants-list node offers. */
    public static final class UuiPListNodeActionsProto {
        private final java.util.List<Integer> actions = new java.util.ArrayList<>();

        public java.util.List<Integer> getActionsList() {
            return java.util.Collections.unmodifiableList(actions);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final UuiPListNodeActionsProto message = new UuiPListNodeActionsProto();

            public Builder addActions(int value) {
                message.actions.add(value);
                return this;
            }

            /**
             * The same list instance stays behind the message, so addActions after build still
             * changes the actions a caller reads.
             */
            public UuiPListNodeActionsProto build() {
                return message;
            }
        }
    }

}
