package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "warnings" object of a reply context; its detail carries the warning code.
 */
public class Warnings {
    @SerializedName("detail")
    @Expose
    public Detail detail;

    public Detail getDetail() {
        return detail;
    }
}
