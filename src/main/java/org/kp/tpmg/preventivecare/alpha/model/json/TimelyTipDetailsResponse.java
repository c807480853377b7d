/*
 * Extends BaseGSONObject and adds a TipArticle that Gson reads from the JSON key tip.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimelyTipDetailsResponse extends BaseGSONObject {

    /**
     * The JSON key tip differs from the field name.
     */
    @Expose
    @SerializedName("tip")
    private TipArticle tipArticle;

    public TipArticle getTipArticle() {
        return tipArticle;
    }

    public void setTipArticle(TipArticle tipArticle) {
        this.tipArticle = tipArticle;
    }
}
