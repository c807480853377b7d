package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

/**
 * One code of a medicine or a diagnosis: its type (such as "NDC" or "FDB") and its value.
 */
public class Code {
    @Expose
    public String code;
    @Expose
    public String type;

    public String getCode() {
        return this.code;
    }

    public String getType() {
        return this.type;
    }
}
