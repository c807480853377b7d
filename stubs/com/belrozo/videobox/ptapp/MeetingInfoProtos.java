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
    }
}
