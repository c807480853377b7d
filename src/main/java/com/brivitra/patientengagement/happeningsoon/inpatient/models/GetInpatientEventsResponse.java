package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer with a stay's Happening Soon events.
 */
public class GetInpatientEventsResponse {
    @SerializedName("Events")
    private List<InpatientEvent> _events;

    public List<InpatientEvent> getEvents() {
        return _events == null ? new ArrayList<>() : _events;
    }
}
