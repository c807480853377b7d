/*
 * Member carries one member's record from the member JSON. It holds a list of Address entries,
 * business and home phones, a MemberName, the mrn and the region, each bound by Gson to the key in
 * its @SerializedName. The getters return the stored references, so a change made through a
 * returned list or object changes this member.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import org.kp.tpmg.ttg.model.MemberName;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Member {

    /**
     * Starts null, not empty, and Gson replaces it with a list only when the addresses key is
     * present. Check for null before iterating.
     */
    @SerializedName("addresses")
    @Expose
    public List<Address> addresses = null;
    @SerializedName("businessPhone")
    @Expose
    public BusinessPhone businessPhone;
    @SerializedName("homePhone")
    @Expose
    public HomePhone homePhone;
    @SerializedName("memberName")
    @Expose
    public MemberName memberName;
    @SerializedName("mrn")
    @Expose
    public String mrn;
    @SerializedName("region")
    @Expose
    public String region;

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public BusinessPhone getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(BusinessPhone businessPhone) {
        this.businessPhone = businessPhone;
    }

    public HomePhone getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(HomePhone homePhone) {
        this.homePhone = homePhone;
    }

    public MemberName getMemberName() {
        return memberName;
    }

    public void setMemberName(MemberName memberName) {
        this.memberName = memberName;
    }

    public String getMrn() {
        return mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

}
