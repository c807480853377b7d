// Stand-in for the chat engine's generated message classes (the native messenger engine is not
// part of this build): only the messages that the app's code hands on, each an empty value.
package com.belrozo.videobox.ptapp;

public final class IMProtos {

    private IMProtos() {
    }

    public static final class CMCConvertToChannelCallBackInfo {
    }

    public static final class SharedSpaceDataUpatedInfo {
    }

    public static final class SharedSpacesResultInfo {
    }

    public static final class SessionMessageInfoMap {
    }

    public static final class PersonalFolderInfo {
    }
}
