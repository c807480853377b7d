package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IEventListener;
import us.zoom.zmsg.model.MentionGroupAction;

/**
 * The screens that listen to the chat engine's mention group changes (a group of members that a
 * message can mention was made, renamed or changed). Each messenger instance has its own.
 */
public class MentionGroupMgrUI {

    /**
     * The mention group events.
     */
    public interface MentionGroupUICallback extends IEventListener {
        /** The engine did [action] to a mention group, for the message [messageId] if any. */
        void onMentionGroupAction(@NonNull MentionGroupAction action, @Nullable String messageId);
    }

    private final ListenerList mListeners = new ListenerList();

    public void addListener(@Nullable MentionGroupUICallback listener) {
        mListeners.add(listener);
    }

    public void removeListener(@Nullable MentionGroupUICallback listener) {
        mListeners.remove(listener);
    }
}
