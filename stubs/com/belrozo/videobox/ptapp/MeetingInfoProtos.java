// Stand-in for the generated meeting-information messages of the native meeting engine (not part
// of this build). The engine fills these messages; here none is ever filled, so each message parses
// to an empty value (every field unset).
package com.belrozo.videobox.ptapp;

import us.google.protobuf.InvalidProtocolBufferException;

public final class MeetingInfoProtos {

    private MeetingInfoProtos() {
    }

    public static final class MeetingInfoProto {
        public static MeetingInfoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            if (data == null) {
                throw new InvalidProtocolBufferException("MeetingInfoProto: no data");
            }
            return new MeetingInfoProto();
        }

        public String getTopic() {
            return "";
        }

        /** How the meeting recurs; unset (null) here. */
        public MeetingType getType() {
            return null;
        }

        public int getExtendMeetingType() {
            return 0;
        }

        /** The scheduled start, in seconds. */
        public long getStartTime() {
            return 0L;
        }

        public int getProgressingMeetingCount() {
            return 0;
        }

        public String getMeetingHostID() {
            return "";
        }

        /** The webinar's registration page. */
        public String getWebinarRegUrl() {
            return "";
        }

        public enum MeetingType {
            REPEAT
        }
    }
}
