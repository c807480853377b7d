package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.Nullable;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IEventListener;

/**
 * The screens that listen to the chat engine's answers about public channels: the search for
 * channels and the user's requests to join one. Each module (team chat, meeting chat) has its own
 * instance.
 */
public class ZoomPublicRoomSearchUI {

    /**
     * The public channel events.
     */
    public interface IZoomPublicRoomSearchUIListener extends IEventListener {
        /** The join of channel [roomId] ended with [error] (0 on success). */
        void onJoinRoom(@Nullable String roomId, int error);

        /** The join of channel [roomId] was refused by a policy, given as [error]. */
        void onForbidJoinRoom(@Nullable String roomId, int error);

        /** A channel search answered [ret] with [responSize] of [totalSize] channels. */
        void onSearchResponse(int ret, int responSize, int totalSize);
    }

    private final ListenerList mListeners = new ListenerList();

    public void addListener(@Nullable IZoomPublicRoomSearchUIListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(@Nullable IZoomPublicRoomSearchUIListener listener) {
        mListeners.remove(listener);
    }
}
