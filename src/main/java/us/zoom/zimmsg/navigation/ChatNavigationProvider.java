/*
 * The team chat's single NavContext. getInstance returns one eagerly created instance, which reads
 * notification settings from MessengerModule's shared instance and hands every caller the same
 * chat input factory.
 */
package us.zoom.zimmsg.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zimmsg.module.MessengerModule;
import us.zoom.zmsg.navigation.NavContext;
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr;

/**
 * The team chat's navigation context.
 */
public class ChatNavigationProvider implements NavContext {

    private static final ChatNavigationProvider INSTANCE = new ChatNavigationProvider();

    /**
     * Built once with the provider, so each caller shares one factory; the factory keeps no state
     * between calls.
     */
    private final ChatInputFragmentFactory mChatInputFragmentFactory = new ChatInputFragmentFactory();

    @NonNull
    public static ChatNavigationProvider getInstance() {
        return INSTANCE;
    }

    @Nullable
    @Override
    public NotificationSettingMgr getNotificationSettingMgr() {
        // Looked up again on each call, so the result follows MessengerModule at that moment and
        // may be null.
        return MessengerModule.getInstance().getNotificationSettingMgr();
    }

    /** Makes the chat inputs of the team chat's pages. */
    @NonNull
    public ChatInputFragmentFactory getChatInputFragmentFactory() {
        return mChatInputFragmentFactory;
    }
}
