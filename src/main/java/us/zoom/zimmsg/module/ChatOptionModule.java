/*
 * One shared ChatOption for the team chat. The class declares no option methods of its own.
 */
package us.zoom.zimmsg.module;

import androidx.annotation.NonNull;

import us.zoom.zmsg.msgapp.model.ChatOption;

/**
 * The team chat's chat options.
 */
public class ChatOptionModule implements ChatOption {

    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final ChatOptionModule INSTANCE = new ChatOptionModule();

    @NonNull
    public static ChatOptionModule getInstance() {
        return INSTANCE;
    }
}
