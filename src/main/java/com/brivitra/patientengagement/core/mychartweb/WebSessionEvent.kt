package com.brivitra.patientengagement.core.mychartweb

import com.brivitra.patientengagement.core.session.EncounterContext
import com.brivitra.patientengagement.core.session.PatientContext
import com.brivitra.patientengagement.core.session.UserContext

/**
 * Class representing an event to pass to the web session
 *
 * @property eventType The [SessionEventType] of the web session event
 * @property userContext The [UserContext] data of the web session event
 * @property patientContext The [PatientContext] data of the web session event
 * @property encounterContext The [EncounterContext] data of the web session event
 */
class WebSessionEvent(val eventType: SessionEventType,
                     val userContext: UserContext,
                     val patientContext: PatientContext?,
                     val encounterContext: EncounterContext?) {

    /** Enumeration of types of web session events. */
    enum class SessionEventType {
        /** Session event type used when first starting the session. */
        INIT_SESSION,
        /** Session event type used when changing the current patient. */
        SWITCH_CONTEXT,
        /** Session event type used when cleaning up the session. */
        CLEANUP_SESSION,
        /** Session event type used when cleaning up the session due to a logout. */
        LOGOUT_CLEANUP_SESSION,
        /** Session event type used when performing keepalive. */
        KEEP_ALIVE,
        /** Session event type used when setting up for a logout. */
        SET_UP_LOGOUT,
        /** Session event type used when clearing the session context. */
        CLEAR_SESSION_CONTEXT,
        /** Session event type used when synchronizing the session context. */
        SYNCHRONIZE_SESSION_CONTEXT,
        /** Session event type used when synchronizing the encounter context. */
        SYNCHRONIZE_ENCOUNTER_CONTEXT
    }

    /**
     * Because the companion is named, Java callers reach these builders through
     * WebSessionEvent.WebSessionEventFactory. Kotlin callers can call them on WebSessionEvent
     * directly.
     */
    companion object WebSessionEventFactory {

        /**
         * The clear event takes no arguments. It carries a newly built UserContext and no patient
         * or encounter, so it holds none of the current session's contexts.
         */
        fun getClearContextEvent(): WebSessionEvent {
            return WebSessionEvent(SessionEventType.CLEAR_SESSION_CONTEXT, UserContext(), null, null)
        }

        /**
         * Each remaining builder only fixes the event type. The contexts pass through unchanged,
         * and patient or encounter may be null.
         */
        fun getInitEvent(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?): WebSessionEvent {
            return WebSessionEvent(SessionEventType.INIT_SESSION, userContext, patientContext, encounterContext)
        }

        fun getSwitchContextEvent(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?): WebSessionEvent {
            return WebSessionEvent(SessionEventType.SWITCH_CONTEXT, userContext, patientContext, encounterContext)
        }

        fun getCleanUpEvent(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?): WebSessionEvent {
            return WebSessionEvent(SessionEventType.CLEANUP_SESSION, userContext, patientContext, encounterContext)
        }

        /**
         * Same arguments as getCleanUpEvent; only the event type differs, marking the cleanup as
         * caused by a logout.
         */
        fun getLogoutCleanUpEvent(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?): WebSessionEvent {
            return WebSessionEvent(SessionEventType.LOGOUT_CLEANUP_SESSION, userContext, patientContext, encounterContext)
        }

        fun getKeepAliveEvent(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?): WebSessionEvent {
            return WebSessionEvent(SessionEventType.KEEP_ALIVE, userContext, patientContext, encounterContext)
        }

        fun getSyncContextEvent(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?): WebSessionEvent {
            return WebSessionEvent(SessionEventType.SYNCHRONIZE_SESSION_CONTEXT, userContext, patientContext, encounterContext)
        }

        /**
         * Not the same as getSyncContextEvent, which yields SYNCHRONIZE_SESSION_CONTEXT; both take
         * the same three contexts.
         */
        fun getSyncEncounterEvent(userContext: UserContext, patientContext: PatientContext?, encounterContext: EncounterContext?): WebSessionEvent {
            return WebSessionEvent(SessionEventType.SYNCHRONIZE_ENCOUNTER_CONTEXT, userContext, patientContext, encounterContext)
        }
    }
}
