package us.zoom.zimmsg.single;

import androidx.annotation.NonNull;

import us.zoom.zmsg.ptapp.callback.ZoomPublicRoomSearchUI;

/**
 * The team chat's listeners to the chat engine's public channel answers.
 */
public class IMPublicRoomSearchUI extends ZoomPublicRoomSearchUI {

    private static final IMPublicRoomSearchUI INSTANCE = new IMPublicRoomSearchUI();

    @NonNull
    public static IMPublicRoomSearchUI getInstance() {
        return INSTANCE;
    }
}
