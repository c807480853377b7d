package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.Nullable;

import us.zoom.core.data.ListenerList;
import us.zoom.zmsg.msgapp.listener.ChatProtListener;

/**
 * The screens that listen to one messenger instance's chat-protocol events. Each messenger
 * instance has its own.
 */
public class BaseMsgUI {

    private final ListenerList mChatProtListeners = new ListenerList();

    public void addSinkChatProtListener(@Nullable ChatProtListener listener) {
        mChatProtListeners.add(listener);
    }

    public void removeSinkChatProtListener(@Nullable ChatProtListener listener) {
        mChatProtListeners.remove(listener);
    }
}
