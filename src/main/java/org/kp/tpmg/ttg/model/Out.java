/*
 * Wraps one Rx read from or written to the JSON key "Rx"; a missing key leaves rx null.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

public class Out {
    @SerializedName("Rx")
    public Rx rx;

    public Rx getRx() {
        return rx;
    }

    public void setRx(Rx rx) {
        this.rx = rx;
    }
}
