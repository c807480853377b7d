/*
 * Holds a Gson-read reply carrying a status code and message beside a list of PackageList entries,
 * each of which groups products for one mrn.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PackageListSurgeryPackage implements Serializable {
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("statusCode")
    public String statusCode;
    /**
     * Starts null, so callers must check for null before iterating when the reply has no
     * "packageList" key.
     */
    @Expose
    @SerializedName("packageList")
    public List<PackageList> packageList = null;

    /**
     * Public no-argument constructor lets Gson create the object before filling its fields.
     */
    public PackageListSurgeryPackage() {
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public List<PackageList> getPackageList() {
        return this.packageList;
    }

    public void setPackageList(List<PackageList> packageList) {
        this.packageList = packageList;
    }
}
