// Stand-in for the join scene that hands a join by meeting link to the native meeting engine (not
// part of this build): no meeting can start here; the scene keeps the last join it was asked to
// start, with its values.
package com.belrozo.videobox.confapp.meeting.premeeting.joinscene;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZMJoinByUrl {

    @Nullable
    private static ZMJoinByUrl sLastStarted;

    @Nullable
    private final String joinUrl;
    @Nullable
    private final String screenName;
    private final boolean isFromWeb;

    public ZMJoinByUrl(@Nullable String joinUrl, @Nullable String screenName, boolean isFromWeb) {
        this.joinUrl = joinUrl;
        this.screenName = screenName;
        this.isFromWeb = isFromWeb;
    }

    /** Asks the engine to join; without it, the join is only kept as the last one asked. */
    public void startConfrence(@NonNull Activity activity) {
        sLastStarted = this;
    }

    @Nullable
    public static ZMJoinByUrl getLastStarted() {
        return sLastStarted;
    }

    @Nullable
    public String getJoinUrl() {
        return joinUrl;
    }

    @Nullable
    public String getScreenName() {
        return screenName;
    }
}
