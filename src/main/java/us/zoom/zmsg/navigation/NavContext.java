package us.zoom.zmsg.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.chat.ChatViewFactory;
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr;

/**
 * The navigation side of one chat module (team chat or in-meeting chat): the screens that share
 * the chat code ask it where to go, and each module hands out its own.
 */
public interface NavContext {

    ChatViewFactory CHAT_VIEW_FACTORY = new ChatViewFactory();

    /** Makes the chat views that layouts leave to stubs; both modules share one. */
    @NonNull
    default ChatViewFactory getChatViewFactory() {
        return CHAT_VIEW_FACTORY;
    }

    /** The notification settings (muted chats, unread badges) of the module's messenger. */
    @Nullable
    NotificationSettingMgr getNotificationSettingMgr();

    /** The module's navigation to its reaction screens; none is written, so none is handed out. */
    @Nullable
    default ReactionNavigator getReactionNavigator() {
        return null;
    }

    /** The module's navigation for chat links; none is written, so none is handed out. */
    @Nullable
    default DeepLinkNavigator getDeepLinkNavigator() {
        return null;
    }

    ChatNavigator CHAT_NAVIGATOR = new ChatNavigator();

    /** The screens a message list opens; both modules share one. */
    @NonNull
    default ChatNavigator getChatNavigator() {
        return CHAT_NAVIGATOR;
    }

    ChatMenuHelper CHAT_MENU_HELPER = new ChatMenuHelper();

    /** The message and file menus of [host]'s lists; both modules share one. */
    @NonNull
    default ChatMenuHelper getChatMenuHelper(@NonNull us.zoom.zmsg.DeepLinkHost host) {
        return CHAT_MENU_HELPER;
    }

    SessionChecker SESSION_CHECKER = new SessionChecker();

    /** What the module's lists check of a chat's message; both modules share one. */
    @NonNull
    default SessionChecker getSessionChecker() {
        return SESSION_CHECKER;
    }

    NavConfig NAV_CONFIG = new NavConfig();

    /** The module's navigation options; both modules share one. */
    @NonNull
    default NavConfig getConfig() {
        return NAV_CONFIG;
    }
}
