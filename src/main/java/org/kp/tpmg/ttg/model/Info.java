package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "info" object of a reply context.
 */
public class Info {
    @SerializedName("detail")
    @Expose
    public Detail detail;
}
