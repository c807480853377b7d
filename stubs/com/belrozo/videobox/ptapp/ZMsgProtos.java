// Stand-in for the chat engine's generated message classes (the native messenger engine is not
// part of this build): only the messages that the app's code hands on, each an empty value.
package com.belrozo.videobox.ptapp;

public final class ZMsgProtos {

    private ZMsgProtos() {
    }

    public static final class IndividualChanStatusDataSyncResult {
    }

    public static final class IndividualChanStatusUpdatedResult {
    }
}
