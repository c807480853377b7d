package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Who scanned a test result document.
 */
public class ScannedBy {
    @SerializedName("Name")
    @Expose
    public String name;
}
