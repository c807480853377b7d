/*
 * Keeps one shared set of presence listeners and hands them out as a typed array. Screens register
 * through getInstance. The sending side loops over getListeners and calls on_OOOTimeChanged on
 * each listener.
 */
package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PTAppProtos;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IEventListener;

/**
 * The screens that listen to the engine's presence events (the user's out-of-office period from
 * their calendar).
 */
public class ZoomPresenceUICallback {

    /**
     * The presence events.
     */
    public interface IZoomPresenceUIListener extends IEventListener {
        void on_OOOTimeChanged(@NonNull PTAppProtos.OOOCalendarStatus oooCalStatus);
    }

    /**
     * Made eagerly, so all screens share this list.
     */
    private static final ZoomPresenceUICallback INSTANCE = new ZoomPresenceUICallback();

    @NonNull
    public static ZoomPresenceUICallback getInstance() {
        return INSTANCE;
    }

    private final ListenerList mListeners = new ListenerList();

    public void addListener(@Nullable IZoomPresenceUIListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(@Nullable IZoomPresenceUIListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Fresh array per call; later add or remove does not change it, and the casts hold because
     * only this type can be added.
     */
    @NonNull
    public IZoomPresenceUIListener[] getListeners() {
        IEventListener[] all = mListeners.getAll();
        IZoomPresenceUIListener[] listeners = new IZoomPresenceUIListener[all.length];
        for (int i = 0; i < all.length; i++) {
            listeners[i] = (IZoomPresenceUIListener) all[i];
        }
        return listeners;
    }
}
