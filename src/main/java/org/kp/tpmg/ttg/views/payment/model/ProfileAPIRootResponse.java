package org.kp.tpmg.ttg.views.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Root of the payment profile API's answer: the member's saved cards and checks.
 */
public class ProfileAPIRootResponse implements Serializable {

    @SerializedName("profile")
    @Expose
    public Profile profile;

    public Profile getProfile() {
        return profile;
    }
}
