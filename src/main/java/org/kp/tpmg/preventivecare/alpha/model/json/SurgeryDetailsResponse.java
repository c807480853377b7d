/*
 * Middle layer of the Gson surgery-detail reply: a status code and message sit beside the product
 * payload. SurgeryDetailsRootResponse.response leads here, and product leads to
 * SurgeryProductDetails.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurgeryDetailsResponse {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("product")
    @Expose
    public SurgeryProductDetails product;
    /**
     * The status code arrives as text, so compare it as a string, not a number.
     */
    @SerializedName("statusCode")
    @Expose
    public String statusCode;

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 
     * @return
     *     The product
     */
    public SurgeryProductDetails getProduct() {
        return product;
    }

    /**
     * 
     * @param product
     *     The product
     */
    public void setProduct(SurgeryProductDetails product) {
        this.product = product;
    }

    /**
     * 
     * @return
     *     The statusCode
     */
    public String getStatusCode() {
        return statusCode;
    }

    /**
     * 
     * @param statusCode
     *     The statusCode
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

}
