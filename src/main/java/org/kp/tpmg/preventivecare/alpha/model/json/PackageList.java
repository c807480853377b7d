/*
 * Groups a member's products under their mrn for Gson; each field is named by @SerializedName and
 * marked @Expose, so it is read and written even by a Gson set to skip unexposed fields.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PackageList implements Serializable {
    public static final long serialVersionUID = 1L;
    /**
     * Starts null, so a reply without "products" leaves it null rather than empty.
     */
    @Expose
    @SerializedName("products")
    public List<Products> products = null;
    @Expose
    @SerializedName("mrn")
    public String mrn;

    public PackageList() {
    }

    public List<Products> getProducts() {
        return this.products;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }

    public String getMrn() {
        return this.mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }
}
