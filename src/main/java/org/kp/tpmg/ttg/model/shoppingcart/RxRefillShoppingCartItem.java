/*
 * Carries one prescription refill line in a shopping cart: drug details, fill and shipping flags,
 * response codes and the member it belongs to. Every field is public and also has a plain getter
 * and setter that store and return values unchanged, with no checks. The static userTypeComparator
 * orders items so that those whose user type is "primary" come before all others.
 */
package org.kp.tpmg.ttg.model.shoppingcart;

import java.util.Comparator;

/**
 * Entity class to represent the Rx Refill Shopping Cart Item for a given Rx member
 */
public class RxRefillShoppingCartItem {

	public String rxNumber;
	public String drugName;
	public String dosage;
	public String ndcCode;
	/**
	 * Quantity and price are kept as text and never parsed or validated here, so any format
	 * supplied is stored as is.
	 */
	public String quantity;
	public String price;
	/**
	 * The three flags default to false until they are set.
	 */
	public boolean firstFill;
	public boolean mailable;
	public boolean canBeShipped;
	public String status;
	public String consumerResponseCode;
	public String dispenseLocationCode;
	public String rxDetailResponseCode;
	public String memberName;
	public String memberFirstName;
	public String memberMiddleName;
	public String memberLastName;
	/**
	 * Starts at 1 rather than the int default of 0; nothing here checks the range when it is set.
	 */
	public int memberPosition=1;
	public String mrnForTrialClaim;
    /**
     * This is the only field the comparator reads; any value other than "primary" in any letter
     * case, including null, ranks as non-primary.
     */
    public String userType;
    public String mrn;
    public String nHinId;

    /**
     * Comparator to compare shopping cart members by userType
     */
    public static Comparator<RxRefillShoppingCartItem> userTypeComparator
            = new Comparator<RxRefillShoppingCartItem>() {

        // Maps each item to a key, "0" for a user type equal to "primary" ignoring case and "1"
        // for anything else or null, then compares the keys as strings. For example, "Primary"
        // against null gives "0" against "1", a negative result, so the primary item sorts first.
        // Two non-primary items give 0, and a stable sort such as List.sort keeps their order.
        public int compare(RxRefillShoppingCartItem item1, RxRefillShoppingCartItem item2) {
            String userType1 = item1.getUserType();
            String userType2 = item2.getUserType();
            // The null test comes first so equalsIgnoreCase is never called on a null user type.
            if (item1.getUserType() == null || !item1.getUserType().equalsIgnoreCase("primary")) {
                userType1 = "1";
            }
            else {
                userType1 = "0";
            }

            if (item2.getUserType() == null || !item2.getUserType().equalsIgnoreCase("primary")) {
                userType2 = "1";
            }
            else {
                userType2 = "0";
            }

            //ascending order
            return userType1.compareTo(userType2);
        }
    };

	public String getRxNumber() {
		return rxNumber;
	}

	public String getDrugName() {
		return drugName;
	}

	public String getDosage() {
		return dosage;
	}

	public String getNdcCode() {
		return ndcCode;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getPrice() {
		return price;
	}

	public boolean isFirstFill() {
		return firstFill;
	}

	public boolean isMailable() {
		return mailable;
	}

	public boolean isCanBeShipped() {
		return canBeShipped;
	}

	public String getStatus() {
		return status;
	}

	public String getConsumerResponseCode() {
		return consumerResponseCode;
	}

	public String getDispenseLocationCode() {
		return dispenseLocationCode;
	}

	public String getRxDetailResponseCode() {
		return rxDetailResponseCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getMemberFirstName() {
		return memberFirstName;
	}

	public String getMemberMiddleName() {
		return memberMiddleName;
	}

	public String getMemberLastName() {
		return memberLastName;
	}

	public int getMemberPosition() {
		return memberPosition;
	}

	public String getMrnForTrialClaim() {
		return mrnForTrialClaim;
	}

    /**
     * Returns the raw value; the comparator does its own case-insensitive match against it.
     */
    public String getUserType() {
        return userType;
    }

    public String getnHinId() {
        return nHinId;
    }

    public String getMrn() {
		return mrn;
	}

	public void setRxNumber(String rxNumber) {
		this.rxNumber = rxNumber;
	}

	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}

	public void setDosage(String dosage) {
		this.dosage = dosage;
	}

	public void setNdcCode(String ndcCode) {
		this.ndcCode = ndcCode;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setFirstFill(boolean firstFill) {
		this.firstFill = firstFill;
	}

	public void setMailable(boolean mailable) {
		this.mailable = mailable;
	}

	public void setCanBeShipped(boolean canBeShipped) {
		this.canBeShipped = canBeShipped;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setConsumerResponseCode(String consumerResponseCode) {
		this.consumerResponseCode = consumerResponseCode;
	}

	public void setDispenseLocationCode(String dispenseLocationCode) {
		this.dispenseLocationCode = dispenseLocationCode;
	}

	public void setRxDetailResponseCode(String rxDetailResponseCode) {
		this.rxDetailResponseCode = rxDetailResponseCode;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setMemberFirstName(String memberFirstName) {
		this.memberFirstName = memberFirstName;
	}

	public void setMemberMiddleName(String memberMiddleName) {
		this.memberMiddleName = memberMiddleName;
	}

	public void setMemberLastName(String memberLastName) {
		this.memberLastName = memberLastName;
	}

	public void setMemberPosition(int memberPosition) {
		this.memberPosition = memberPosition;
	}

	public void setMrnForTrialClaim(String mrnForTrialClaim) {
		this.mrnForTrialClaim = mrnForTrialClaim;
	}

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setnHinId(String nHinId) {
        this.nHinId = nHinId;
    }

    public void setMrn(String mrn) {
		this.mrn = mrn;
	}
}
