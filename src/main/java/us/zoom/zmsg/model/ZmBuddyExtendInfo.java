package us.zoom.zmsg.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A contact's phone details that the chat engine keeps beside the contact: its phone system
 * extension number and the external cloud numbers it can be reached on.
 */
public class ZmBuddyExtendInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Nullable
    private final String mExtensionNumber;
    @NonNull
    private final List<String> mExternalCloudNumbers;

    public ZmBuddyExtendInfo(@Nullable String extensionNumber, @Nullable List<String> externalCloudNumbers) {
        mExtensionNumber = extensionNumber;
        mExternalCloudNumbers = externalCloudNumbers == null ? new ArrayList<>() : new ArrayList<>(externalCloudNumbers);
    }

    @Nullable
    public String getExtensionNumber() {
        return mExtensionNumber;
    }

    @NonNull
    public List<String> getExternalCloudNumbers() {
        return mExternalCloudNumbers;
    }
}
