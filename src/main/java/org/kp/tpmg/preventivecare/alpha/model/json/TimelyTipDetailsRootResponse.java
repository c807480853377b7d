/*
 * Top-level tip reply holding a TipArticle under the key tip and a response status object mapped
 * by its field name.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimelyTipDetailsRootResponse {
    @Expose
    @SerializedName("tip")
    public TipArticle tipArticle;
    public GenericResponseStatusJsonModel responseStatus;

    public void setResponse(TimelyTipDetailsResponse onResponseSuccess) {

    }

}
