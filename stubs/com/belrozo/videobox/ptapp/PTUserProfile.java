// Stand-in for the native meeting client engine's profile of the signed-in user (not part of this
// build): the engine stand-in signs no one in, so it hands out none; the fields are what its
// readers ask for.
package com.belrozo.videobox.ptapp;

import androidx.annotation.Nullable;

public class PTUserProfile {

    @Nullable private final String userId;
    @Nullable private final String userName;

    public PTUserProfile(@Nullable String userId, @Nullable String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    @Nullable
    public String getUserId() {
        return userId;
    }

    @Nullable
    public String getUserName() {
        return userName;
    }

    /** The user's picture file; the engine downloads none here. */
    @Nullable
    public String getAvatarPath() {
        return null;
    }

    /** The account's e-mail; the engine holds none here. */
    @Nullable
    public String getEmail() {
        return null;
    }

    /** Whether the account's cloud contacts (contacts integration) are on; off without the engine. */
    public boolean isCloudContactsEnabled() {
        return false;
    }

    /** The kind of the account's cloud contacts (3 can be refreshed); none here. */
    public int getCloudContactType() {
        return 0;
    }
}
