package com.brivitra.patientengagement.medications.models;

/**
 * The server's note of the orders that a medication of a hospital stay is linked to
 * ("LinkedOrdersInfo"). The app reads none of it; it is kept with the medication as received.
 */
public class EncounterSpecificLinkedMedicationsInfo {
}
