package us.zoom.zmsg.msgapp.model;

/**
 * The features that one chat module (team chat or in-meeting chat) offers to the screens that
 * share the chat code.
 */
public interface ChatOption {

    /** Whether the emoji button shows beside the chat's pickers. */
    default boolean isEmojiEnabled() {
        return true;
    }
}
