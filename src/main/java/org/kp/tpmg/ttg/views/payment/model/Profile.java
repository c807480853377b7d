/*
 * Profile groups a payment profile's cards and checks as lists, together with its profileId and
 * defaultToken. Gson binds all of them from keys of the same names.
 */
package org.kp.tpmg.ttg.views.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Profile implements Serializable {

    /**
     * Both lists start null, not empty, and Gson replaces them only when their key is present.
     * Iterate only after a null check.
     */
    @SerializedName("card")
    @Expose
    public List<Card> card = null;
    @SerializedName("check")
    @Expose
    public List<Check> check = null;
    @SerializedName("defaultToken")
    @Expose
    public String defaultToken;
    @SerializedName("profileId")
    @Expose
    public String profileId;

    public List<Card> getCard() {
        return card;
    }

    public void setCard(List<Card> card) {
        this.card = card;
    }

    public List<Check> getCheck() {
        return check;
    }

    public void setCheck(List<Check> check) {
        this.check = check;
    }

    public String getDefaultToken() {
        return defaultToken;
    }

    public void setDefaultToken(String defaultToken) {
        this.defaultToken = defaultToken;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

}
