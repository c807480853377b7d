/*
 * Maps a resource payload with Gson rather than Jackson: provider and asset lists, a date string
 * and a referral flag. Each field is exposed, so it is still read and written when Gson excludes
 * fields lacking @Expose.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Resource {

    /**
     * Stays null when the JSON has no "providers" key; callers must check before iterating.
     */
    @SerializedName("providers")
    @Expose
    public List<Provider> providers = null;
    @SerializedName("assets")
    @Expose
    public List<Asset> assets = null;
    /**
     * Read from the JSON key "dateTime" but held as a raw string, unparsed.
     */
    @SerializedName("dateTime")
    @Expose
    public String date;
    @SerializedName("hasReferral")
    @Expose
    public String hasReferral;

    public List<Asset> getAssets() {
        return assets;
    }

    public String getDate() {
        return date;
    }

    public String getHasReferral() {
        return hasReferral;
    }

    public List<Provider> getProviders() {
        return providers;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHasReferral(String hasReferral) {
        this.hasReferral = hasReferral;
    }

    public void setProviders(List<Provider> providers) {
        this.providers = providers;
    }

}
