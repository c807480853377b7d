package us.zoom.zimmsg.navigation;

import androidx.annotation.NonNull;

import us.zoom.zmsg.navigation.NavContext;

/**
 * The team chat's navigation context.
 */
public class ChatNavigationProvider implements NavContext {

    private static final ChatNavigationProvider INSTANCE = new ChatNavigationProvider();

    @NonNull
    public static ChatNavigationProvider getInstance() {
        return INSTANCE;
    }
}
