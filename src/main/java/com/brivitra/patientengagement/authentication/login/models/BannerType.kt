package com.brivitra.patientengagement.authentication.login.models

/**
 * Enumerates the types of banner, each mapped to an integer value.
 */
internal enum class BannerType(val value: Int) {
    UNKNOWN(0),

    ALERT(1),

    INFO(2),

    TRAFFIC(3),

    WARNING(4),

    WEATHER(5),

    CUSTOM(6);

    companion object {
        /**
         * Returns the BannerType enum corresponding to the given int value, or UNKNOWN if none matches
         * @param value The integer value to convert
         */
        fun fromInt(value: Int): BannerType {
            // Linear scan over all entries. Any unmatched value, including negatives, returns
            // UNKNOWN, the same as 0.
            for (type in BannerType.values()) {
                if (type.value == value)
                    return type
            }
            return UNKNOWN
        }
    }
}
