/*
 * Keeps one shared set of draft listeners for the draft events. Screens register through
 * getInstance, and the sending side gets them through getListeners as a typed array. It then calls
 * onSyncDraft on each one.
 */
package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IEventListener;

/**
 * The screens that listen to the chat engine's draft events (a draft or scheduled message synced,
 * changed or deleted).
 */
public class DraftMessageMgrUI {

    /**
     * The draft events.
     */
    public interface DraftMessageMgrUIListener extends IEventListener {
        /**
         * Any of the three arguments may be null, so a listener checks the draft info and both ids
         * before using them.
         */
        void onSyncDraft(@Nullable ZMsgProtos.DraftCallbackInfo draftCallbackInfo, @Nullable String sessionId, @Nullable String threadId);
    }

    /**
     * Made eagerly, so every screen and the sender reach the same list.
     */
    private static final DraftMessageMgrUI INSTANCE = new DraftMessageMgrUI();

    @NonNull
    public static DraftMessageMgrUI getInstance() {
        return INSTANCE;
    }

    private final ListenerList mListeners = new ListenerList();

    public void addListener(@Nullable DraftMessageMgrUIListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(@Nullable DraftMessageMgrUIListener listener) {
        mListeners.remove(listener);
    }

    @NonNull
    public DraftMessageMgrUIListener[] getListeners() {
        // Builds a fresh array from the entries present now, so later changes to the list do not
        // reach it.
        IEventListener[] all = mListeners.getAll();
        DraftMessageMgrUIListener[] listeners = new DraftMessageMgrUIListener[all.length];
        for (int i = 0; i < all.length; i++) {
            listeners[i] = (DraftMessageMgrUIListener) all[i];
        }
        return listeners;
    }
}
