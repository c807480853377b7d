// Stand-in for the native meeting client engine's UI callback hub (not part of this build): it
// keeps the listeners that screens add; as no engine runs, no sign-in result ever reaches them, and
// the only app event they get is the sign-in stand-in's logout (LogoutHandler).
package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.business.interfaces.PTUIListener;

public class PTUI {

    private static final PTUI INSTANCE = new PTUI();

    @NonNull
    public static PTUI getInstance() {
        return INSTANCE;
    }

    private final List<PTUIListener> mListeners = new CopyOnWriteArrayList<>();

    public void addPTUIListener(@NonNull PTUIListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removePTUIListener(@NonNull PTUIListener listener) {
        mListeners.remove(listener);
    }

    /** Tells the listeners of an app event, as the engine would. */
    void dispatchPTAppEvent(int eventType, long result) {
        for (PTUIListener listener : mListeners) listener.onPTAppEvent(eventType, result);
    }

    /** Replays a sign-in result held back while the service was down; the engine is absent. */
    public void fakeLoginForDisasterMode(long loginResult) {
    }

    /** Hears the Zoom Events configuration of the user's domain, which the engine fetches. */
    public interface NotifyGetConfigsForZEListener {
        void onNotifyGetConfigsForZE(boolean withEin, boolean defaultUrl);
    }

    private final List<NotifyGetConfigsForZEListener> mZEConfigListeners = new CopyOnWriteArrayList<>();

    public void addNotifyGetConfigsForZEListener(@NonNull NotifyGetConfigsForZEListener listener) {
        if (!mZEConfigListeners.contains(listener)) mZEConfigListeners.add(listener);
    }

    public void removeNotifyGetConfigsForZEListener(@NonNull NotifyGetConfigsForZEListener listener) {
        mZEConfigListeners.remove(listener);
    }
}
