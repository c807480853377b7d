package com.brivitra.patientengagement.happeningsoon.inpatient;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IndexedPatient;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.GetInpatientEventsResponse;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.InpatientEvent;

import java.util.List;

/**
 * A hospital stay's Happening Soon events, loaded from the organization's server. The path and
 * parameter names of the call are the library's guess: the first commit shows no server side.
 */
public class InpatientEventProvider {

    /**
     * Hears the outcome of a load, on the main thread.
     */
    public interface EventsListener {
        void onEventsLoaded(@NonNull List<InpatientEvent> events);

        void onEventsLoadFailed();
    }

    private final EncounterContext _context;

    public InpatientEventProvider(@NonNull EncounterContext context) {
        _context = context;
    }

    public EncounterContext getContext() {
        return _context;
    }

    public void loadEvents(@NonNull EventsListener listener) {
        if (_context.getEncounter() == null) {
            listener.onEventsLoadFailed();
            return;
        }
        WebRequest<GetInpatientEventsResponse> call = WebServiceClient.createCall(_context,
                "happeningsoon/getInpatientEvents", GetInpatientEventsResponse.class);
        if (_context.getPatient() instanceof IndexedPatient) {
            call.addParameter("PatientIndex", Integer.toString(((IndexedPatient) _context.getPatient()).getPatientIndex()));
        }
        call.addParameter("EncounterID", _context.getEncounter().getIdentifier());
        call.setCompleteListener(response -> listener.onEventsLoaded(response.getEvents()));
        call.setErrorListener(error -> listener.onEventsLoadFailed());
        call.run();
    }
}
