package com.belrozo.videobox.conference.model.data;

/**
 * The payload of a user command (a user's status changed or ended) that the conference would post
 * through {@link com.belrozo.videobox.conference.viewmodel.livedata.AddOrRemoveConfLiveDataImpl} to
 * the screens that observe the command; nothing in the build posts one yet.
 */
public class UserStatusData {
}
