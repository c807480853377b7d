// Stand-in for the protobuf runtime's parse error (the engines' messages come in as bytes): thrown
// when a message's bytes are missing.
package us.google.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {

    public InvalidProtocolBufferException(String description) {
        super(description);
    }
}
