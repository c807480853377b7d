/*
 * Keeps one shared set of listeners for each channel's own status events and returns them as a
 * typed array. Screens register through getInstance and leave with removeListener. The sending
 * side loops over getListeners and calls one of the two events on each listener.
 * SimpleIndividualChannelStatusUIListener lets a screen override just one of them.
 */
package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IEventListener;

/**
 * The screens that listen to the chat engine's events about each channel's own status (badges of
 * channels with new messages).
 */
public class IndividualChannelStatusUICallback {

    /**
     * The individual-channel status events.
     */
    public interface IIndividualChannelStatusUIListener extends IEventListener {
        void NotifyIndividualChannelStatusUpdate(@NonNull ZMsgProtos.IndividualChanStatusUpdatedResult result);

        /**
         * fromLocal is passed through as the engine gives it; the result type differs from the
         * update event's, so each event needs its own handling.
         */
        void NotifyIndividualChannelStatusDataIsReady(boolean fromLocal, @NonNull ZMsgProtos.IndividualChanStatusDataSyncResult result);
    }

    /**
     * A listener that does nothing on any event unless it overrides it.
     */
    public abstract static class SimpleIndividualChannelStatusUIListener implements IIndividualChannelStatusUIListener {
        /**
         * The empty bodies make both events optional for a subclass.
         */
        @Override
        public void NotifyIndividualChannelStatusUpdate(@NonNull ZMsgProtos.IndividualChanStatusUpdatedResult result) {
        }

        @Override
        public void NotifyIndividualChannelStatusDataIsReady(boolean fromLocal, @NonNull ZMsgProtos.IndividualChanStatusDataSyncResult result) {
        }
    }

    /**
     * Made when the class loads, so getInstance always returns this one object.
     */
    private static final IndividualChannelStatusUICallback INSTANCE = new IndividualChannelStatusUICallback();

    @NonNull
    public static IndividualChannelStatusUICallback getInstance() {
        return INSTANCE;
    }

    private final ListenerList mListeners = new ListenerList();

    public void addListener(@Nullable IIndividualChannelStatusUIListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(@Nullable IIndividualChannelStatusUIListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Each cast succeeds because addListener is the only way in and takes only this listener type.
     * The array is new on each call.
     */
    @NonNull
    public IIndividualChannelStatusUIListener[] getListeners() {
        IEventListener[] all = mListeners.getAll();
        IIndividualChannelStatusUIListener[] listeners = new IIndividualChannelStatusUIListener[all.length];
        for (int i = 0; i < all.length; i++) {
            listeners[i] = (IIndividualChannelStatusUIListener) all[i];
        }
        return listeners;
    }
}
