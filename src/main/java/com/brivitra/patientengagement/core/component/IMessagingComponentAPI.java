package com.brivitra.patientengagement.core.component;

import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * The patient's messages, registered under {@link ComponentAPIKey#Messages}.
 */
public interface IMessagingComponentAPI {

    /** Whether the patient may use the mobile-optimized messages. */
    ComponentAccessResult hasAccessForMOMessages(PatientContext patientContext);

    /** Told how a message that a screen composes for the host ends. */
    interface Callback {
    }
}
