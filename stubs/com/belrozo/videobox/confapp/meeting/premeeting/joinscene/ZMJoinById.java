// Stand-in for the join scene that hands a join by meeting number to the native meeting engine
// (not part of this build): no meeting can start here; the scene keeps the last join it was asked
// to start, with its values.
package com.belrozo.videobox.confapp.meeting.premeeting.joinscene;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ZMJoinById {

    @Nullable
    private static ZMJoinById sLastStarted;

    private final long confNumber;
    @Nullable
    private final String screenName;
    @Nullable
    private final String vanityUrl;
    @Nullable
    private final String password;
    private final boolean noAudio;
    private final boolean noVideo;

    public ZMJoinById(long confNumber, @Nullable String screenName, @Nullable String vanityUrl, @Nullable String password,
                      boolean noAudio, boolean noVideo) {
        this.confNumber = confNumber;
        this.screenName = screenName;
        this.vanityUrl = vanityUrl;
        this.password = password;
        this.noAudio = noAudio;
        this.noVideo = noVideo;
    }

    /** Asks the engine to join; without it, the join is only kept as the last one asked. */
    public void startConfrence(@NonNull Activity activity) {
        sLastStarted = this;
    }

    @Nullable
    public static ZMJoinById getLastStarted() {
        return sLastStarted;
    }

    public long getConfNumber() {
        return confNumber;
    }

    @Nullable
    public String getScreenName() {
        return screenName;
    }

    @Nullable
    public String getVanityUrl() {
        return vanityUrl;
    }

    public boolean isNoAudio() {
        return noAudio;
    }

    public boolean isNoVideo() {
        return noVideo;
    }
}
