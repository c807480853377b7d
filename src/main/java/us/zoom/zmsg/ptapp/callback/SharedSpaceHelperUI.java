package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IEventListener;

/**
 * The screens that listen to one chat engine instance's shared-space events.
 */
public class SharedSpaceHelperUI {

    /**
     * The shared-space events; each does nothing unless overridden.
     */
    public interface SharedSpacesUICallback extends IEventListener {

        default void NotifySharedSpaceDataUpdated(@Nullable IMProtos.SharedSpaceDataUpatedInfo infos, boolean local) {
        }

        default void NotifySharedSpacePropertyUpdate(int result, @Nullable IMProtos.SharedSpacesResultInfo info) {
        }
    }

    private final ListenerList mListeners = new ListenerList();

    public void addListener(@Nullable SharedSpacesUICallback listener) {
        mListeners.add(listener);
    }

    public void removeListener(@Nullable SharedSpacesUICallback listener) {
        mListeners.remove(listener);
    }

    @NonNull
    public SharedSpacesUICallback[] getListeners() {
        IEventListener[] all = mListeners.getAll();
        SharedSpacesUICallback[] listeners = new SharedSpacesUICallback[all.length];
        for (int i = 0; i < all.length; i++) {
            listeners[i] = (SharedSpacesUICallback) all[i];
        }
        return listeners;
    }
}
