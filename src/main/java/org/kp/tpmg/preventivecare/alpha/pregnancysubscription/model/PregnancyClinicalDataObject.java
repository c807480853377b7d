/*
 * Holds a due date and a facility code as strings, which Gson maps to the JSON keys "dueDate" and
 * "facilityCode". SubscriptionJsonObject nests it under "clinicalData". Neither value may be null,
 * and the constructors that leave them out put empty strings in their place first.
 */
package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PregnancyClinicalDataObject {
    @SerializedName("dueDate")
    public final String dueDate;
    @SerializedName("facilityCode")
    public final String facilityCode;

    public PregnancyClinicalDataObject(String dueDate, String facilityCode) {
        // Kotlin's Intrinsics check throws when either argument is null, so an instance built
        // through this constructor never holds a null field.
        Intrinsics.checkParameterIsNotNull(dueDate, "dueDate");
        Intrinsics.checkParameterIsNotNull(facilityCode, "facilityCode");
        this.dueDate = dueDate;
        this.facilityCode = facilityCode;
    }

    public final String getDueDate() {
        return this.dueDate;
    }

    public final String getFacilityCode() {
        return this.facilityCode;
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter.
    public PregnancyClinicalDataObject(String dueDate, String facilityCode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : dueDate, (mask & 2) != 0 ? "" : facilityCode);
    }

    public PregnancyClinicalDataObject() {
        // Mask 3 sets bits 1 and 2, so both nulls become "" before the null checks run, and the
        // checks pass.
        this(null, null, 3, null);
    }

}
