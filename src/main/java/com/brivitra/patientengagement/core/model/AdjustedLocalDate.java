package com.brivitra.patientengagement.core.model;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * A date read from a server string whose offset has already been applied to the wall-clock time.
 */
public class AdjustedLocalDate {
    @Nullable
    private final Date _date;

    public AdjustedLocalDate(@Nullable Date date) {
        _date = date;
    }

    @Nullable
    public Date getDate() {
        return _date;
    }
}
