/*
 * Describes a conference's state as a status string plus a nested Result holding started,
 * guests-muted and locked flags, with toString output that includes both. Both outer fields start
 * non-null and their setters reject null, so the getters never return null.
 */
package org.kp.tpmg.ttg.pexipsdk.common.service.models;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model class for Conference Status Response
 */
public final class ConferenceStatusResponse {
    /**
     * The defaults are "none" and a fresh Result, so code can read the result flags before any
     * update arrives.
     */
    public String status = "none";
    public ConferenceStatusResponse.Result result = new ConferenceStatusResponse.Result();

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        Intrinsics.checkParameterIsNotNull(status, "<set-?>");
        this.status = status;
    }

    public final ConferenceStatusResponse.Result getResult() {
        return this.result;
    }

    public final void setResult(ConferenceStatusResponse.Result result) {
        Intrinsics.checkParameterIsNotNull(result, "<set-?>");
        this.result = result;
    }

    public String toString() {
        return "ConferenceStatusResponse(status='" + this.status + "', result=" + this.result + ")";
    }

    /**
     * This is a non-static inner class, so each Result needs an enclosing ConferenceStatusResponse
     * instance to be created.
     */
    public final class Result {
        public boolean started;
        /**
         * guests_muted starts true, while started and locked start false.
         */
        public boolean guests_muted = true;
        public boolean locked;

        public final boolean getStarted() {
            return this.started;
        }

        public final void setStarted(boolean started) {
            this.started = started;
        }

        public final boolean getGuests_muted() {
            return this.guests_muted;
        }

        public final void setGuests_muted(boolean guests_muted) {
            this.guests_muted = guests_muted;
        }

        public final boolean getLocked() {
            return this.locked;
        }

        public final void setLocked(boolean locked) {
            this.locked = locked;
        }

        /**
         * For a new instance the output is Result(started=false, guests_muted=true, locked=false).
         */
        public String toString() {
            return "Result(started=" + this.started + ", guests_muted=" + this.guests_muted + ", locked=" + this.locked + ")";
        }
    }
}
