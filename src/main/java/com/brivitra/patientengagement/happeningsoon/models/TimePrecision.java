package com.brivitra.patientengagement.happeningsoon.models;

/**
 * How precisely an event's time is known: to the minute, to the hour, or only its day.
 */
public enum TimePrecision {
    MINUTE,
    HOUR,
    DAY
}
