package org.kp.tpmg.ttg.network.model;

/**
 * Client side entity class to represent failed Rx Image in Rx Pill Details list
 */
public class RxFailedImageObj {
    /**
     * Pairs an NDC code with a pill ID so a failed image can be traced back to its pill entry.
     */
    public String ndcCode;
    public String pillID;

    public String getNdcCode() {
        return ndcCode;
    }

    public String getPillID() {
        return pillID;
    }

    public void setNdcCode(String ndcCode) {
        this.ndcCode = ndcCode;
    }

    public void setPillID(String pillID) {
        this.pillID = pillID;
    }
}
