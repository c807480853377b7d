package com.brivitra.patientengagement.core.alerts;

/**
 * An alert about one of the patient's hospital stays: the alerts a stay's activities are badged
 * with.
 */
public interface PrismVariation extends IPEAlert {
}
