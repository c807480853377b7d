/*
 * Gson model of one care-team provider: display name, order, specialty, home page link, photo,
 * resource id and title, each held as a string. Instances come from the providers array of
 * SurgeryProductCareTeam, and each getter and setter only reads or writes the matching public
 * field.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurgeryProductCareTeamProviders {

    @SerializedName("displayName")
    @Expose
    public String displayName;
    /**
     * Display order is text, so sorting on it directly puts "10" before "2"; parse it to a number
     * when ordering providers.
     */
    @SerializedName("displayOrder")
    @Expose
    public String displayOrder;
    @SerializedName("displaySpecialty")
    @Expose
    public String displaySpecialty;
    /**
     * Held as the raw string from the JSON; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("homePageUrl")
    @Expose
    public String homePageUrl;
    /**
     * The photo value is stored as received; this class does not fetch or decode it.
     */
    @SerializedName("photo")
    @Expose
    public String photo;
    @SerializedName("resourceId")
    @Expose
    public String resourceId;
    @SerializedName("title")
    @Expose
    public String title;

    /**
     * 
     * @return
     *     The displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * 
     * @param displayName
     *     The displayName
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * 
     * @return
     *     The displayOrder
     */
    public String getDisplayOrder() {
        // Returns the string as stored, which is null when the key was missing.
        return displayOrder;
    }

    /**
     * 
     * @param displayOrder
     *     The displayOrder
     */
    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * 
     * @return
     *     The displaySpecialty
     */
    public String getDisplaySpecialty() {
        return displaySpecialty;
    }

    /**
     * 
     * @param displaySpecialty
     *     The displaySpecialty
     */
    public void setDisplaySpecialty(String displaySpecialty) {
        this.displaySpecialty = displaySpecialty;
    }

    /**
     * 
     * @return
     *     The homePageUrl
     */
    public String getHomePageUrl() {
        return homePageUrl;
    }

    /**
     * 
     * @param homePageUrl
     *     The homePageUrl
     */
    public void setHomePageUrl(String homePageUrl) {
        this.homePageUrl = homePageUrl;
    }

    /**
     * 
     * @return
     *     The photo
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * 
     * @param photo
     *     The photo
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * 
     * @return
     *     The resourceId
     */
    public String getResourceId() {
        return resourceId;
    }

    /**
     * 
     * @param resourceId
     *     The resourceId
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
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
