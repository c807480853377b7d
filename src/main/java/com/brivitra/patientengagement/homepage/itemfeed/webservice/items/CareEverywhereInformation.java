/*
 * Describes the outside organization a feed item's record comes from, read by Gson from the
 * server's fields. One set of data serves two interfaces. As OrganizationData it exposes the
 * organization's id, name, logo, link status and type, refresh date and payer details. As
 * ImageDataSource its image URL is the organization's logo URL. shouldShowPayerInfo decides
 * whether the payer's name and logo are shown in place of the organization.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.model.OrganizationData;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The other organization (Care Everywhere) that a feed item's record comes from, and the payer it
 * stands for when it is one.
 */
public class CareEverywhereInformation implements OrganizationData, ImageDataSource {

    @SerializedName("OrganizationID")
    public String _organizationId;
    @SerializedName("OrganizationName")
    private String _organizationName;
    @SerializedName("LogoUrl")
    private String _logoUrl;
    @SerializedName("LinkStatus")
    private int _linkStatus;
    @SerializedName("IsExternal")
    private boolean _isExternal;
    @SerializedName("OrganizationLinkType")
    private int _organizationLinkType;
    @SerializedName("RefreshDate")
    private Date _refreshDate;
    @SerializedName("PayerCvgName")
    private String _payerName;
    /**
     * The getter returns this same array, so a caller that changes it changes this object's data.
     */
    @SerializedName("PayerCvgLogoData")
    private byte[] _payerLogoData;

    /**
     * The payer is shown instead of the organization when it has both a name and a logo.
     */
    public boolean shouldShowPayerInfo() {
        // Both parts must be present: a name of only spaces trims to empty and fails, as does a
        // null or zero-length logo. For example, name "Acme" with null logo data gives false.
        return _payerName != null && !_payerName.trim().isEmpty() && _payerLogoData != null && _payerLogoData.length > 0;
    }

    @Override
    public String getOrganizationID() {
        return _organizationId;
    }

    @Override
    public String getOrganizationName() {
        return _organizationName;
    }

    @Override
    public String getLogoUrl() {
        return _logoUrl;
    }

    /**
     * Returns the same field as getLogoUrl, so loading this object as an image shows the
     * organization's logo, never the payer's.
     */
    @Override
    public String getImageURL() {
        return _logoUrl;
    }

    @Override
    public int getLinkStatus() {
        return _linkStatus;
    }

    @Override
    public boolean isExternal() {
        return _isExternal;
    }

    @Override
    public int getOrganizationLinkType() {
        return _organizationLinkType;
    }

    @Override
    public Date getLastRefreshDate() {
        return _refreshDate;
    }

    @Override
    public byte[] getPayerLogoData() {
        return _payerLogoData;
    }

    @Override
    public String getPayerName() {
        return _payerName;
    }
}
