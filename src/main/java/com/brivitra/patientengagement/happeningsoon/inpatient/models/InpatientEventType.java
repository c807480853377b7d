package com.brivitra.patientengagement.happeningsoon.inpatient.models;

/**
 * The kinds of event of a hospital stay that Happening Soon shows.
 */
public enum InpatientEventType {
    APPOINTMENT,
    HOV_APPOINTMENT,
    SURGERY,
    MEDICATION_ADMINISTRATION,
    NURSING_TASK,
    USER_EVENT
}
