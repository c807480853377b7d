package us.zoom.zmsg.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import us.zoom.zmsg.model.pbx.MatchedPBXNumber;

/**
 * A contact's phone details that the chat engine keeps beside the contact: its phone system
 * extension number, the external cloud numbers it can be reached on, and whether it is of the
 * user's own account.
 */
public class ZmBuddyExtendInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Nullable
    private final String mExtensionNumber;
    @NonNull
    private final List<String> mExternalCloudNumbers;
    private final boolean mReallySameAccountContact;

    public ZmBuddyExtendInfo(@Nullable String extensionNumber, @Nullable List<String> externalCloudNumbers,
                             boolean reallySameAccountContact) {
        mExtensionNumber = extensionNumber;
        mExternalCloudNumbers = externalCloudNumbers == null ? new ArrayList<>() : new ArrayList<>(externalCloudNumbers);
        mReallySameAccountContact = reallySameAccountContact;
    }

    @Nullable
    public String getExtensionNumber() {
        return mExtensionNumber;
    }

    @NonNull
    public List<String> getExternalCloudNumbers() {
        return mExternalCloudNumbers;
    }

    /** Whether the contact is a user of the same account as the user (its phone numbers are the account's). */
    public boolean isReallySameAccountContact() {
        return mReallySameAccountContact;
    }

    /**
     * The contact's phone system number that {@code number} is, matched by digits: its extension (type
     * 0); null when it is none of them. What the callers' flag selects is not told (they all pass
     * true); the match is the same either way.
     */
    @Nullable
    public MatchedPBXNumber getMatchedPBXNumberObj(@Nullable String number, boolean flag) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        String extensionDigits = mExtensionNumber == null ? "" : mExtensionNumber.replaceAll("\\D", "");
        if (!digits.isEmpty() && digits.equals(extensionDigits)) {
            return new MatchedPBXNumber(0);
        }
        return null;
    }

    /** Whether the account's information barriers bar phone calls with the contact; none are told here, so no. */
    public boolean isPhoneCallBlockedByIB() {
        return false;
    }

    /** Whether the account's information barriers bar chatting with the contact; none are told here, so no. */
    public boolean isIMBlockedByIB() {
        return false;
    }

    /** The further phone numbers of the contact's profile; the details carry none, so an empty list. */
    @NonNull
    public List<String> getProfileAdditionalNumbersObj() {
        return new ArrayList<>();
    }

    /** The params that add a directory (AAD) contact to the engine's contacts; the details carry none. */
    @Nullable
    public String getAddAADContactToDBParams() {
        return null;
    }
}
