package us.zoom.zmsg;

import androidx.annotation.NonNull;

import us.zoom.zmsg.msgapp.MessengerInstance;
import us.zoom.zmsg.msgapp.model.ChatOption;
import us.zoom.zmsg.navigation.NavContext;

/**
 * A screen shared by the chat modules: each module's subclass names its messenger, chat options
 * and navigation.
 */
public interface DeepLinkHost {

    @NonNull
    MessengerInstance getMessengerInst();

    @NonNull
    ChatOption getChatOption();

    @NonNull
    NavContext getNavContext();
}
