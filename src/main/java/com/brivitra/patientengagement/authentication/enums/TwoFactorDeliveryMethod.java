package com.brivitra.patientengagement.authentication.enums;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.gson.annotations.SerializedName;

/**
 * A TwoFactorDeliveryMethod defines how a 2FA code should be delivered to a user.
 */
public enum TwoFactorDeliveryMethod {
    /**
     * Gson reads and writes each constant by its string code, not its name, so each annotation
     * must stay equal to the value given to the constructor.
     */
    @SerializedName("0")
    None("0"),
    @SerializedName("1")
    Email("1"),
    @SerializedName("2")
    SMS("2"),
    @SerializedName("3")
    TOTP("3");

    private String _value;

    TwoFactorDeliveryMethod(String value) {
        _value = value;
    }

    public String getValue() {
        return _value;
    }

    /**
     * Returns the TwoFactorDeliveryMethod that corresponds to the provided String. If a corresponding value is not found, returns null.
     */
    public static TwoFactorDeliveryMethod fromValue(String value) {
        TwoFactorDeliveryMethod requestedMethod = null;
        // The first match wins; unmatched input gives null, so callers must handle it.
        for(TwoFactorDeliveryMethod deliveryMethod : TwoFactorDeliveryMethod.values()) {
            if(StringUtils2.isEqual(deliveryMethod.getValue(), value)) {
                requestedMethod = deliveryMethod;
                break;
            }
        }
        return requestedMethod;
    }
}
