package epic.mychart.android.library.api.enums;

/**
 * How a patient tells the clinic they have arrived for a monitored appointment.
 */
public enum WPAPIAppointmentSelfArrivalMechanism {
    MANUAL,
    GEOLOCATION,
    BLUETOOTH_BEACONS
}
