package org.kp.tpmg.ttg.model.placeOrderModel;

/**
 * A phone number of the member, as the order sends it.
 */
public class BusinessPhoneNumber {
    public String number;
    public String areaCode;
    public String extension;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
