/*
 * Holds conference flag changes mapped by Gson from "started", "guests_muted" and "locked".
 * Because these are Boolean wrappers with no initial value, each stays null until set, and
 * unboxing an unset one throws NullPointerException.
 */
package org.kp.tpmg.ttg.pexipsdk.common.service.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConferenceUpdate {

    @SerializedName("started")
    @Expose
    public Boolean started;
    @SerializedName("guests_muted")
    @Expose
    public Boolean guestsMuted;
    @SerializedName("locked")
    @Expose
    public Boolean locked;

    public Boolean getStarted() {
        return started;
    }
    public void setStarted(Boolean started) {
        this.started = started;
    }

    public Boolean getGuestsMuted() {
        return guestsMuted;
    }

    public void setGuestsMuted(Boolean guestsMuted) {
        this.guestsMuted = guestsMuted;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

}
