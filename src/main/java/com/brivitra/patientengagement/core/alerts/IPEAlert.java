package com.brivitra.patientengagement.core.alerts;

import java.util.List;

/**
 * An alert that the organization's server holds for a patient (a new letter...),
 * of one of the kinds that {@link PEAlertType} names.
 */
public interface IPEAlert {

    PEAlertType getAlertType();

    /**
     * The kinds of alert, by the type name the server's alerts answer gives them.
     */
    enum PEAlertType {
        LETTER("Letter");

        private final String _serverType;

        PEAlertType(String serverType) {
            _serverType = serverType;
        }

        /** The kind with this server type name (case ignored); null for a type it doesn't know. */
        public static PEAlertType fromServerType(String serverType) {
            for (PEAlertType type : values()) {
                if (type._serverType.equalsIgnoreCase(serverType)) {
                    return type;
                }
            }
            return null;
        }

        /** How many of a stay's alerts are of one of the given kinds: the badge of an activity. */
        public static int getEncounterBadgeCountForAlertTypes(List<IPEAlert> alerts, List<PEAlertType> types) {
            int count = 0;
            for (IPEAlert alert : alerts) {
                if (alert != null && types.contains(alert.getAlertType())) {
                    count++;
                }
            }
            return count;
        }
    }
}
