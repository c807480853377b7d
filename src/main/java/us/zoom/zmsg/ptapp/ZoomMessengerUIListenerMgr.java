/*
 * Holds the chat-event listeners of one messenger instance; unlike a singleton, each object has
 * its own list. Listeners come and go through addListener and removeListener. getListeners copies
 * the current ones into a new typed array, which the caller then notifies.
 */
package us.zoom.zmsg.ptapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IEventListener;

/**
 * The screens that listen to one chat engine instance's events.
 */
public class ZoomMessengerUIListenerMgr {

    private final ListenerList mListeners = new ListenerList();

    public void addListener(@Nullable IZoomMessengerUIListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(@Nullable IZoomMessengerUIListener listener) {
        mListeners.remove(listener);
    }

    @NonNull
    public IZoomMessengerUIListener[] getListeners() {
        IEventListener[] all = mListeners.getAll();
        IZoomMessengerUIListener[] listeners = new IZoomMessengerUIListener[all.length];
        for (int i = 0; i < all.length; i++) {
            listeners[i] = (IZoomMessengerUIListener) all[i];
        }
        return listeners;
    }
}
