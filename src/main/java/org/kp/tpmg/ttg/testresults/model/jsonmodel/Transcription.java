/*
 * Gson-mapped pair of an external document ID and its text, read from the JSON keys
 * "ExternalDocumentID" and "Text" and reached through plain getters and setters; both stay null
 * until set.
 */
package org.kp.tpmg.ttg.testresults.model.jsonmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transcription {
    @SerializedName("ExternalDocumentID")
    @Expose
    public String externalDocumentID;

    @SerializedName("Text")
    @Expose
    public String text;

    public String getExternalDocumentID() {
        return externalDocumentID;
    }

    public String getText() {
        return text;
    }

    public void setExternalDocumentID(String externalDocumentID) {
        this.externalDocumentID = externalDocumentID;
    }

    public void setText(String text) {
        this.text = text;
    }
}
