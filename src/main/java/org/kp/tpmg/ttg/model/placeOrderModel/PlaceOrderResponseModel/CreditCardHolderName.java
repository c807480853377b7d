package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

/**
 * The name on a payment card, as the order sends it.
 */
public class CreditCardHolderName {
    public String firstName;
    public String lastName;
    public String middleName;
    public String nameSuffix;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public void setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }
}
