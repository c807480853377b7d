/*
 * Wraps the info object of a response's executionContext, and Gson binds it into an Info under the
 * key info.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExecutionContext {

    @SerializedName("info")
    @Expose
    public Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

}
