/*
 * Describes a provider listed in an event's details, filled by Gson and exposed to image loading
 * through ProviderImageSource. Its organization is the first element of the server's orgInfo list,
 * or a default-filled OrganizationInfo when that list is missing, empty or starts with null. The
 * nested OrganizationInfo carries the server's organization fields and answers the payer and
 * refresh parts of OrganizationData with null or zero.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ProviderImageSource;
import com.brivitra.patientengagement.core.model.OrganizationData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

/**
 * Data model for a Happening Soon provider.
 */
public class InpatientEventDetailsProvider implements ProviderImageSource {
    @SerializedName("ProviderID")
    private String _ID;

    @Override
    public boolean isProviderIdEncrypted() {
        return false;
    }

    @SerializedName("Name")
    private String _name;

    @SerializedName("PhotoURL")
    private String _imageURL;

    @SerializedName("HasPhotoOnBlob")
    private Boolean _hasImageOnBlob;

    @SerializedName("orgInfo")
    private ArrayList<OrganizationInfo> _orgInfo;

    public String getName() {
        return _name;
    }

    @Override
    public OrganizationInfo getOrganization() {
        OrganizationInfo placeholderOrganization = null;
        if (_orgInfo != null && _orgInfo.size() > 0 && _orgInfo.get(0) != null) {
            placeholderOrganization = _orgInfo.get(0);
        } else {
            // OrganizationInfo is an inner class with a private constructor, so only this outer
            // instance can create the default. The default has empty strings, isExternal false and
            // link status 0.
            placeholderOrganization = new OrganizationInfo(); // default to stub information, if it is not provided by the server
        }
        return placeholderOrganization;
    }

    @Nullable
    @Override
    public String getImageURL() {
        return _imageURL;
    }

    @Override
    public String getProviderID() {
        // Trimmed so IDs that differ only by surrounding whitespace compare equal, which the
        // unique-provider list in the appointment details relies on.
        return _ID.trim();
    }

    @Override
    public boolean hasImageOnBlob() {
        // The boxed value is unboxed on return, so it must have been set by the server data.
        return _hasImageOnBlob;
    }

    /**
     * Data model for a Happening Soon provider organization.
     */
    public class OrganizationInfo implements OrganizationData {
        /**
         * These initializers supply the values carried by the default organization that
         * getOrganization builds.
         */
        @SerializedName("OrganizationID")
        private String _organizationID = "";
        @SerializedName("IsExternal")
        private Boolean _isExternal = false;
        @SerializedName("OrganizationName")
        private String _organizationName = "";
        @SerializedName("LogoUrl")
        private String _logoUrl = "";
        @SerializedName("LinkStatus")
        private int _linkStatus = 0;

        private OrganizationInfo() {
        }

        @Override
        public String getOrganizationID() {
            return _organizationID;
        }

        @Override
        public boolean isExternal() {
            return _isExternal;
        }

        @Override
        public String getOrganizationName() {
            return _organizationName;
        }

        @Override
        public String getLogoUrl() {
            return _logoUrl;
        }

        @Override
        public int getLinkStatus() {
            return _linkStatus;
        }

        @Override
        public byte[] getPayerLogoData() {
            return null;
        }

        @Override
        public String getPayerName() {
            return null;
        }

        @Override
        public Date getLastRefreshDate() {
            return null;
        }

        @Override
        public int getOrganizationLinkType() {
            return 0;
        }
    }
}
