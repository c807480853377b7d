package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IEventListener;
import us.zoom.zmsg.model.GroupAction;

/**
 * The screens that listen to what the chat engine does to channels (joined, left, renamed...).
 * Each messenger instance has its own.
 */
public class ZoomMessengerGroupUI {

    public interface IZoomMessengerGroupUIListener extends IEventListener {
        /** The engine did [groupActionInfo] to a channel, for the message [messageId] if any. */
        void onGroupAction(@NonNull GroupAction groupActionInfo, @Nullable String messageId);
    }

    private final ListenerList mListeners = new ListenerList();

    public void addListener(@Nullable IZoomMessengerGroupUIListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(@Nullable IZoomMessengerGroupUIListener listener) {
        mListeners.remove(listener);
    }
}
