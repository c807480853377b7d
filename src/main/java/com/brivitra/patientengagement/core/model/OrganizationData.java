package com.brivitra.patientengagement.core.model;

import java.util.Date;

/**
 * The data of a health organization that a record (a provider, a feed item, a data source) comes
 * from: its ID and name, its logo, how it is linked to the user's organization, and the payer that
 * it stands for, if any.
 */
public interface OrganizationData {

    String getOrganizationID();

    String getOrganizationName();

    String getLogoUrl();

    int getLinkStatus();

    boolean isExternal();

    int getOrganizationLinkType();

    Date getLastRefreshDate();

    byte[] getPayerLogoData();

    String getPayerName();
}
