// Stand-in for the generated message classes of the native meeting client engine (not part of this
// build). The engine fills these messages; here none is ever filled, so each message parses to an
// empty value (every field unset) and builds to one.
package com.belrozo.videobox.ptapp;

import us.google.protobuf.InvalidProtocolBufferException;

/**
 * Message types whose parseFrom ignores the bytes it is given and returns an empty message, and
 * whose toByteArray always gives an empty array, even when fields were set. Generated protobuf
 * messages decode and encode their fields instead. So a DownloadedLocalFileInfoList built with two
 * files, sent through toByteArray and then parseFrom, comes back with no files here.
 */
public final class PTAppProtos {

    private PTAppProtos() {
    }

    public static final class DownloadedLocalFileInfo {
        private String path = "";

        public String getPath() {
            return path;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** Builds a message with the fields set on it; an unset field reads as "". */
        public static final class Builder {
            private String path = "";

            /**
             * Accepts null and stores it, as do the other string setters in this file, unlike a
             * generated protobuf setter, which throws NullPointerException on null.
             */
            public Builder setPath(String value) {
                path = value;
                return this;
            }

            public DownloadedLocalFileInfo build() {
                DownloadedLocalFileInfo built = new DownloadedLocalFileInfo();
                built.path = path;
                return built;
            }
        }
    }

    public static final class DownloadedLocalFileInfoList {
        private java.util.List<DownloadedLocalFileInfo> fileInfo = java.util.Collections.emptyList();

        public static DownloadedLocalFileInfoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("DownloadedLocalFileInfoList: no data");
            }
            return new DownloadedLocalFileInfoList();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public java.util.List<DownloadedLocalFileInfo> getFileInfoList() {
            return fileInfo;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** Builds a message with the files added to it; none added reads as an empty list. */
        public static final class Builder {
            private final java.util.List<DownloadedLocalFileInfo> fileInfo = new java.util.ArrayList<>();

            public Builder addFileInfo(DownloadedLocalFileInfo value) {
                fileInfo.add(value);
                return this;
            }

            public DownloadedLocalFileInfoList build() {
                DownloadedLocalFileInfoList built = new DownloadedLocalFileInfoList();
                built.fileInfo = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(fileInfo));
                return built;
            }
        }
    }

    public static final class InAppBilling {
        public static InAppBilling parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("InAppBilling: no data");
            }
            return new InAppBilling();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class InAppBillingPush {
        public static InAppBillingPush parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("InAppBillingPush: no data");
            }
            return new InAppBillingPush();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class OOOCalendarStatus {
        private boolean isUpdatePersonalNoteEnabled;
        private boolean isOutOfOffice;
        private long startTime;
        private long endTime;

        /** Whether the user lets their out-of-office period be added to their personal note. */
        public boolean isUpdatePersonalNoteEnabled() {
            return isUpdatePersonalNoteEnabled;
        }

        public boolean isOutOfOffice() {
            return isOutOfOffice;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** Builds a status with the fields set on it; an unset field reads as false or 0. */
        public static final class Builder {
            private final OOOCalendarStatus status = new OOOCalendarStatus();

            public Builder setIsUpdatePersonalNoteEnabled(boolean value) {
                status.isUpdatePersonalNoteEnabled = value;
                return this;
            }

            public Builder setIsOutOfOffice(boolean value) {
                status.isOutOfOffice = value;
                return this;
            }

            public Builder setStartTime(long value) {
                status.startTime = value;
                return this;
            }

            public Builder setEndTime(long value) {
                status.endTime = value;
                return this;
            }

            /**
             * Returns the builder's own instance, so a setter called after build changes the
             * status already built. The builders of the three backup-key messages below do the
             * same. In protobuf, build gives a separate message that later setter calls leave
             * unchanged.
             */
            public OOOCalendarStatus build() {
                return status;
            }
        }

        public static OOOCalendarStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("OOOCalendarStatus: no data");
            }
            return new OOOCalendarStatus();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class PhoneRingtoneProto {
        public static PhoneRingtoneProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PhoneRingtoneProto: no data");
            }
            return new PhoneRingtoneProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class PhoneRingtoneProtoList {
        public static PhoneRingtoneProtoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("PhoneRingtoneProtoList: no data");
            }
            return new PhoneRingtoneProtoList();
        }

        public java.util.List<PhoneRingtoneProto> getPhoneListList() {
            return java.util.Collections.emptyList();
        }

        public int getPhoneListCount() {
            return 0;
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class RingtoneDataProto {
        private String id = "";
        private String name = "";
        private String displayName = "";
        private String path = "";

        public static RingtoneDataProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("RingtoneDataProto: no data");
            }
            return new RingtoneDataProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getPath() {
            return path;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** Builds a message with the fields set on it; an unset field reads as "". */
        public static final class Builder {
            private final RingtoneDataProto message = new RingtoneDataProto();

            public Builder setId(String value) {
                message.id = value;
                return this;
            }

            public Builder setName(String value) {
                message.name = value;
                return this;
            }

            public Builder setDisplayName(String value) {
                message.displayName = value;
                return this;
            }

            public Builder setPath(String value) {
                message.path = value;
                return this;
            }

            public RingtoneDataProto build() {
                RingtoneDataProto built = new RingtoneDataProto();
                built.id = message.id;
                built.name = message.name;
                built.displayName = message.displayName;
                built.path = message.path;
                return built;
            }
        }
    }

    public static final class ServiceHubActionInput {
        public static ServiceHubActionInput parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("ServiceHubActionInput: no data");
            }
            return new ServiceHubActionInput();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /** The service, action and JSON parameter go to the engine only; this message carries none. */
        public static final class Builder {
            public Builder setServiceId(String value) {
                return this;
            }

            public Builder setActionId(String value) {
                return this;
            }

            public Builder setJsonParam(String value) {
                return this;
            }

            public ServiceHubActionInput build() {
                return new ServiceHubActionInput();
            }
        }
    }

    public static final class ServiceHubActionResult {
        public static ServiceHubActionResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("ServiceHubActionResult: no data");
            }
            return new ServiceHubActionResult();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        public ServiceHubEvent getEvent() {
            return new ServiceHubEvent();
        }
    }

    /** The reply event of a service hub action: its JSON data. */
    public static final class ServiceHubEvent {
        public String getJsonData() {
            return "";
        }
    }

    public static final class UnifyWebViewActionProto {
        public static UnifyWebViewActionProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("UnifyWebViewActionProto: no data");
            }
            return new UnifyWebViewActionProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class ZmGenerateBackupKeyErrorOrResultProto {
        public static ZmGenerateBackupKeyErrorOrResultProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("ZmGenerateBackupKeyErrorOrResultProto: no data");
            }
            return new ZmGenerateBackupKeyErrorOrResultProto();
        }

        public byte[] toByteArray() {
            return new byte[0];
        }

        // The key service's answer to a backup key request: either the generated key (isResult)
        // or the error that stopped it.
        private boolean isResult;
        private ZmGenerateBackupKeyResultProto result;
        private ZmEncryptDataErrorDescProto errorDesc;

        public boolean getIsResult() {
            return isResult;
        }

        public boolean hasResult() {
            return result != null;
        }

        public ZmGenerateBackupKeyResultProto getResult() {
            return result != null ? result : new ZmGenerateBackupKeyResultProto();
        }

        public boolean hasErrorDesc() {
            return errorDesc != null;
        }

        public ZmEncryptDataErrorDescProto getErrorDesc() {
            return errorDesc != null ? errorDesc : new ZmEncryptDataErrorDescProto();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ZmGenerateBackupKeyErrorOrResultProto proto = new ZmGenerateBackupKeyErrorOrResultProto();

            public Builder setIsResult(boolean isResult) {
                proto.isResult = isResult;
                return this;
            }

            public Builder setResult(ZmGenerateBackupKeyResultProto result) {
                proto.result = result;
                return this;
            }

            public Builder setErrorDesc(ZmEncryptDataErrorDescProto errorDesc) {
                proto.errorDesc = errorDesc;
                return this;
            }

            public ZmGenerateBackupKeyErrorOrResultProto build() {
                return proto;
            }
        }
    }

    /** A generated backup key. */
    public static final class ZmGenerateBackupKeyResultProto {
        private String backupKey = "";

        public String getBackupKey() {
            return backupKey;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ZmGenerateBackupKeyResultProto proto = new ZmGenerateBackupKeyResultProto();

            public Builder setBackupKey(String backupKey) {
                proto.backupKey = backupKey;
                return this;
            }

            public ZmGenerateBackupKeyResultProto build() {
                return proto;
            }
        }
    }

    /** Why an encrypted-data request of the key service failed: its error code and message. */
    public static final class ZmEncryptDataErrorDescProto {
        private int errorCode;
        private String errorMsg = "";

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final ZmEncryptDataErrorDescProto proto = new ZmEncryptDataErrorDescProto();

            public Builder setErrorCode(int errorCode) {
                proto.errorCode = errorCode;
                return this;
            }

            public Builder setErrorMsg(String errorMsg) {
                proto.errorMsg = errorMsg;
                return this;
            }

            public ZmEncryptDataErrorDescProto build() {
                return proto;
            }
        }
    }

}
