/*
 * Wraps the single message-detail object that Gson reads from, or writes to, the JSON key named
 * message.
 */
package org.kp.tpmg.preventivecare.alpha.messages.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BFFInboxMessageDetailRootResponse {

    @Expose
    @SerializedName("message")
    private BFFInboxMessageDetails message;

    public BFFInboxMessageDetails getMessage() {
        return message;
    }

    public void setMessage(BFFInboxMessageDetails message) {
        this.message = message;
    }

}
