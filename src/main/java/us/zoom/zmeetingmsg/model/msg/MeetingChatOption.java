/*
 * The in-meeting chat's single ChatOption, created when the class loads; getInstance returns that
 * same object on every call.
 */
package us.zoom.zmeetingmsg.model.msg;

import androidx.annotation.NonNull;

import us.zoom.zmsg.msgapp.model.ChatOption;

/**
 * The in-meeting chat's chat options.
 */
public class MeetingChatOption implements ChatOption {

    private static final MeetingChatOption INSTANCE = new MeetingChatOption();

    @NonNull
    public static MeetingChatOption getInstance() {
        return INSTANCE;
    }
}
