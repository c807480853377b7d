package epic.mychart.android.library.location.models

import android.content.Context

import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2022
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.utilities.EncryptionUtil
import com.brivitra.patientengagement.core.utilities.Guards
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.google.gson.annotations.SerializedName

import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAppointmentSelfArrivalMechanism
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.general.AppEnvironment
import epic.mychart.android.library.location.AppointmentArrivalStore
import epic.mychart.android.library.location.AppointmentLocationManager
import epic.mychart.android.library.location.services.ArrivalEventSubmitter
import epic.mychart.android.library.prelogin.WebServer

import java.util.ArrayList
import java.util.Date

/**
 * This class will be used to track appt arrival events
 */
internal class AppointmentArrivalEventTracker {

    /**
     * CSN associated with the appointment events being recorded.
     * @return string representing an appointment CSN
     */
    @SerializedName("TrackingCSN")
    private var trackingCSN: String? = null

    /**
     * Bit flag used to identify which types of events have been recorded at least once.
     * @return  long bit-flag
     */
    @SerializedName("TrackingFlag")
    private var trackingFlag: Long = 0L

    /***
     * List to store events until ready for upload.
     * @return list of stored arrival events
     */
    @SerializedName("StoredEvent")
    private var storedEvents = arrayListOf<ArrivalEvent>()

    /**
     * One shared tracker is kept here. It is loaded lazily from AppointmentArrivalStore and saved
     * back after each change.
     */
    companion object {
        private var instance: AppointmentArrivalEventTracker? = null

        /**
         * Submit any locally stored events for the given organization
         * @param context Used to access storage
         */
        fun flush(context: Context, orgId: String) {
            // Loads only when no instance is held; an instance already held is reused as is.
            if (instance == null) {
                instance = AppointmentArrivalStore.getInstance().loadTracker(context, orgId)
            }
            instance?.let {
                // Stored events are not removed here. Resending is held back by shouldRecord,
                // which lets a tracked or notified event through only once per CSN.
                if (it.storedEvents.size > 0) {
                    sendEvents(context, it.storedEvents)
                }
            }
        }

        /**
         * sends a single event to the server which isn't batched, assuming its valid.
         */
        fun recordEvent(
                context: Context,
                arrivalEventType: ArrivalEventType,
                csn: String,
                patientIndex: Int,
                selfArrivalMechanism: WPAPIAppointmentSelfArrivalMechanism
        ) {
            // The event is not stored first, but it still goes through the same once-only filter
            // in sendEvents.
            sendEvents(context,
                    arrayListOf(ArrivalEvent(
                            arrivalEventType.value,
                            Date(),
                            csn,
                            patientIndex,
                            AppointmentLocationManager.SelfArrivalMechanism.getValue(selfArrivalMechanism)
                    ))
            )
        }

        /**
         * Send the given list of events to the server. The events are submitted all together.
         * @param context context to use in sending the events.
         * @param events The events to send up.
         */
        internal fun sendEvents(context: Context, events: ArrayList<ArrivalEvent>) {
            val appComponent = ComponentRegistry.componentAPIProvider
                    .get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            val currentUserContext = appComponent?.currentUserContext
            // A non-null guard result means a condition failed: not fully authenticated, audit
            // feature off, no user context, or no current server. Nothing is sent then.
            if (Guards.guard(
                            WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.FULLY_AUTHENTICATED,
                            AppEnvironment.featureFlags.isEnabled(EpicServicesAvailable2022.ARRIVAL_EVENT_AUDIT),
                            currentUserContext != null,
                            WebServer.currentServer != null) != null
            ) {
                return
            }

            val reducedEvents = ArrayList<ArrivalEvent>()
            for (event in events) {
                // The non-null assertion holds because the guard above returned when currentServer
                // was null. This call may also reset and persist the tracker.
                if (shouldRecord(context, WebServer.currentServer!!.orgId, event.csn, event.eventType)) {
                    reducedEvents.add(event)
                }
            }
            // All events were filtered out as repeats, so no submission is made.
            if (reducedEvents.size == 0) {
                return
            }

            val task = ArrivalEventSubmitter.getInstance()
                    .submit(currentUserContext, reducedEvents.toTypedArray())

            task.run()
        }

        /**
         * Record an arrival event.  The event is only stored when no events are currently stored.
         * @param context Context passed in to manage stored events
         * @param arrivalEventType Type of event to record
         * @param appt Appointment to which the event should be attached
         */
        fun trackAppointment(
            context: Context,
            arrivalEventType: ArrivalEventType,
            appt: MonitoredForArrivalAppointment
        ) {
            if (Guards.guard(
                            !StringUtils2.isNullOrEmpty(appt.orgID),
                            !StringUtils2.isNullOrEmpty(appt.csn),
                            !StringUtils2.isNullOrEmpty(appt.patientIndex.toString())
                    ) != null
            ) {
                return
            }

            val orgId = appt.orgID
            val csn = appt.csn

            // A CSN different from the tracked one discards the previous appointment's stored
            // events and flags.
            prepareTracker(context, orgId, csn)

            instance?.let { tracker ->
                if (tracker.storedEvents.size <= 0) {
                    tracker.storedEvents.add(
                        ArrivalEvent(
                            arrivalEventType.value,
                            Date(),
                            appt.csn,
                            appt.patientIndex,
                            AppointmentLocationManager.SelfArrivalMechanism.getValue(
                                    appt.selfArrivalMechanism))
                    )

                    // Persist updated tracker
                    tracker.persist(context, appt.orgID)
                }
            }
        }

        private fun prepareTracker(context: Context, orgId: String, csn: String) {
            if (instance == null) {
                instance = AppointmentArrivalStore.getInstance().loadTracker(context, orgId)
            }
            instance?.setTrackingCsn(csn)
        }

        private fun shouldRecord(context: Context, orgId: String, csn: String, eventType: Int): Boolean {
            // Only these two types carry an audit flag, so only they are limited to one send per
            // CSN.
            if (eventType == ArrivalEventType.VISIT_TRACKED.value ||
                eventType == ArrivalEventType.VISIT_NOTIFIED.value) {
                prepareTracker(context, orgId, csn)
                val tracker = instance
                // recordFlag sets the bit when it allows the event. Persisting keeps that bit
                // across restarts so the event is not sent twice.
                if (tracker != null && tracker.recordFlag(ArrivalEventType.fromValue(eventType))) {
                    // Persist updated tracker
                    instance?.persist(context, orgId)
                    // Event should be recorded: first time event
                    return true
                }
                // Event should NOT be recorded: event already recorded before
                return false
            }
            // No checks required for other event types
            return true
        }

    }

    /**
     * Update internal tracking data for the appointment.  Clear any stored events from a previous
     * appointment.
     * @param csn CSN of the appointment to track
     */
    private fun setTrackingCsn(csn: String?) {
        // The comparison ignores case, so a CSN differing only in case keeps the existing flags
        // and events.
        if (!StringUtils2.isEqualIgnoreCase(csn, trackingCSN)) {
            trackingCSN = csn
            trackingFlag = 0
            storedEvents.clear()
        }
    }

    /**
     * To help restrict events from uploading when they shouldn't, we can use this method to run
     * checks on which type of event has been received.
     *
     *
     * True means that the event is erlegible to be recorded and sent up to the server.
     * False means that the event is NOT eligible to be uploaded.
     * @param event Type of event to attempt to record
     * @return True if the event should be recorded, False if the event should not be recorded.
     */
    private fun recordFlag(event: ArrivalEventType) : Boolean {
        // Only event types with an audit flag are restricted to being recorded once
        if (event.auditFlag > 0) {
            // this gets the audit flag for this event type, then does an AND operation on tracking flag,
            // if the tracking flag doesn't already contain the audit flag, the result will be 0.
            if ((event.auditFlag and trackingFlag) > 0) {
                // Disallow recording
                return false
            }
            // Example: with trackingFlag 0, VISIT_TRACKED sets it to 1 and VISIT_NOTIFIED then to
            // 3. A second VISIT_TRACKED gives 1 and 3 = 1, so it is refused.
            trackingFlag = trackingFlag or event.auditFlag
        }

        // True means allow recording
        return true
    }

    /**
     * For use in storing the instance of this class to the app storage for persistence.
     * @param context Context to access storage
     * @param orgId Org ID used as key
     */
    private fun persist(context: Context, orgId: String) {
        try {
            // Gson writes the SerializedName fields, and the JSON is encrypted before saving. Any
            // exception is swallowed, leaving the change only in memory.
            val json = GsonUtil.getGson().toJson(this)
            if (!StringUtils2.isNullOrEmpty(json)) {
                AppointmentArrivalStore.getInstance().saveTracker(context, orgId, EncryptionUtil.encrypt(json, EncryptionUtil.key))
            }
        } catch (ignored: Exception) {}
    }

    /**
     * value is the event type number carried by ArrivalEvent. Each auditFlag is a distinct bit,
     * and 0 means the type is never limited.
     */
    internal enum class ArrivalEventType constructor(val value: Int, val auditFlag: Long) {
        VISIT_TRACKED(10, 1L shl 0),
        VISIT_NOTIFIED(11, 1L shl 1),
        VISIT_PROMPTED(12, 0L),
        VISIT_SNOOZED(13, 0L),
        VISIT_DECLINED(14, 0L),
        UNKNOWN(99, 0L);

        companion object {
            /**
             * Unrecognised numbers map to UNKNOWN instead of throwing.
             */
            fun fromValue(value: Int) = when(value) {
                10 -> VISIT_TRACKED
                11 -> VISIT_NOTIFIED
                12 -> VISIT_PROMPTED
                13 -> VISIT_SNOOZED
                14 -> VISIT_DECLINED
                else -> UNKNOWN
            }
        }
    }
}
