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
}
