// Stand-in for the native chat engine's notification settings (not part of this build): the engine
// keeps them for the signed-in messenger, so without it no instance hands one out and none is made.
package us.zoom.zmsg.ptapp.mm;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

public class NotificationSettingMgr {

    private final Set<String> mMutedSessions = new HashSet<>();

    private final boolean mShowUnreadBadge;

    private boolean mHideUserSignatureBanner;

    public NotificationSettingMgr(boolean showUnreadBadge, Set<String> mutedSessions) {
        mShowUnreadBadge = showUnreadBadge;
        mMutedSessions.addAll(mutedSessions);
    }

    /** Whether the chat list shows unread counts as badges. */
    public boolean isShowUnreadBadge() {
        return mShowUnreadBadge;
    }

    public boolean isMutedSession(@Nullable String sessionId) {
        return mMutedSessions.contains(sessionId);
    }

    /** Whether the user hid the banner of their personal note. */
    public boolean getHideUserSignatureBanner() {
        return mHideUserSignatureBanner;
    }

    /** Hides (or shows again) the banner of the user's personal note; the engine would sync it, here it is kept. */
    public void setHideUserSignatureBanner(boolean hide) {
        mHideUserSignatureBanner = hide;
    }

    // Notification settings page: the values the engine would keep for the account.
    private final int[] mBlockAllSettings = {1, 1, 1};

    private boolean mDisableInMeeting;

    /** Messages (1 notify, 2 none), which messages (1 all, 4 private), when (1 instantly, 2 idle). */
    @Nullable
    public int[] getBlockAllSettings() {
        return mBlockAllSettings.clone();
    }

    public void applyBlockAllSettings(int messages, int which, int when) {
        mBlockAllSettings[0] = messages;
        mBlockAllSettings[1] = which;
        mBlockAllSettings[2] = when;
    }

    /** Groups whose notifications differ from the general setting: none kept here. */
    @Nullable
    public com.belrozo.videobox.ptapp.IMProtos.MUCNotifySettings getMUCDiffFromGeneralSetting() {
        return null;
    }

    /** Contacts whose messages always notify: none kept here. */
    @Nullable
    public java.util.List<String> getPersonSetting() {
        return new java.util.ArrayList<>();
    }

    /** Keywords that always notify: none kept here. */
    @Nullable
    public java.util.List<String> getKeywordSetting() {
        return new java.util.ArrayList<>();
    }

    public boolean isDisableInMeeting() {
        return mDisableInMeeting;
    }

    public void setDisableInMeeting(boolean disable) {
        mDisableInMeeting = disable;
    }

    /** No admin locks the in-meeting setting here. */
    public boolean isDisableInMeetingLocked() {
        return false;
    }

    /** Mutes (or unmutes) the chat [sessionId]; the engine would sync it, here it is kept. */
    public void setMuteSession(@Nullable String sessionId, boolean mute) {
        if (mute) {
            mMutedSessions.add(sessionId);
        } else {
            mMutedSessions.remove(sessionId);
        }
    }
}
