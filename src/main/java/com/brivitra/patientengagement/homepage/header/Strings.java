package com.brivitra.patientengagement.homepage.header;

import androidx.annotation.Nullable;

/**
 * Null helpers for the header's texts.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * The value, or the default when the value is null.
     */
    public static Object valueOrDefault(@Nullable Object value, Object defaultValue) {
        return value != null ? value : defaultValue;
    }
}
