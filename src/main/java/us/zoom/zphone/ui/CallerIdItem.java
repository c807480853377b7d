package us.zoom.zphone.ui;

import androidx.annotation.Nullable;

/**
 * A caller ID the user can call out as, offered as a line of the call history's filter: its
 * name, the number as shown and as dialled, and the extension it belongs to.
 */
public class CallerIdItem {

    @Nullable
    private String name;
    @Nullable
    private String displayNumber;
    @Nullable
    private String phoneNumber;
    @Nullable
    private String extensionId;

    /** The caller ID's name, as the line filter shows it. */
    @Nullable
    public String getDisplayName() {
        return name;
    }

    /** The line the caller ID belongs to (its extension), as the call history's line filter keeps it. */
    @Nullable
    public String getLineId() {
        return extensionId;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setDisplayNumber(@Nullable String displayNumber) {
        this.displayNumber = displayNumber;
    }

    public void setPhoneNumber(@Nullable String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setExtensionId(@Nullable String extensionId) {
        this.extensionId = extensionId;
    }
}
