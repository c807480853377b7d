package org.kp.tpmg.ttg.model;

import e.e.d.x.Exposed;

/**
 * One code of a medicine or a diagnosis: its type (such as "NDC" or "FDB") and its value.
 */
public class Code {
    @Exposed
    public String code;
    @Exposed
    public String type;

    public String getCode() {
        return this.code;
    }

    public String getType() {
        return this.type;
    }
}
