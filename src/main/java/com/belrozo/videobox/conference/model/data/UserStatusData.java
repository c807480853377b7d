package com.belrozo.videobox.conference.model.data;

/**
 * The payload of a user command that the conference posts (a user's status changed or ended);
 * {@link com.belrozo.videobox.conference.viewmodel.livedata.AddOrRemoveConfLiveDataImpl} carries it
 * to the screens that observe the command.
 */
public class UserStatusData {
}
