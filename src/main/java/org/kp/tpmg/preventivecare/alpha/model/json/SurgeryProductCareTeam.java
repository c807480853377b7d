/*
 * Gson model of a product's care team: a title, a subtitle and a list of
 * SurgeryProductCareTeamProviders entries. SurgeryProductDetails holds it under careTeam.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurgeryProductCareTeam {

    /**
     * The explicit null is the same as the default: the list stays null unless the JSON has a
     * providers key, so guard before looping.
     */
    @SerializedName("providers")
    @Expose
    public List<SurgeryProductCareTeamProviders> providers = null;
    @SerializedName("subTitle")
    @Expose
    public String subTitle;
    @SerializedName("title")
    @Expose
    public String title;

    /**
     * 
     * @return
     *     The providers
     */
    public List<SurgeryProductCareTeamProviders> getProviders() {
        // Hands back the stored list itself, so edits made through it change this object.
        return providers;
    }

    /**
     * 
     * @param providers
     *     The providers
     */
    public void setProviders(List<SurgeryProductCareTeamProviders> providers) {
        this.providers = providers;
    }

    /**
     * 
     * @return
     *     The subTitle
     */
    public String getSubTitle() {
        return subTitle;
    }

    /**
     * 
     * @param subTitle
     *     The subTitle
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
