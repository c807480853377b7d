package epic.mychart.android.library.sharedmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.model.OrganizationData;

import java.util.Date;

/**
 * The organization that a record of the library's screens (a test result, a medication, an
 * appointment, a message task) comes from: its ID, name and logo, whether it is another
 * organization than the user's own (external) and how it is linked.
 */
public class OrganizationInfo implements OrganizationData, Parcelable {

    private String _organizationId;
    private String _organizationName;
    private String _logoUrl;
    private int _linkStatus;
    private boolean _isExternal;
    private int _organizationLinkType;

    /**
     * An organization with an empty ID and name: the user's own.
     */
    public OrganizationInfo() {
        this("", "", false);
    }

    public OrganizationInfo(String organizationId, String organizationName, boolean isExternal) {
        _organizationId = organizationId;
        _organizationName = organizationName;
        _logoUrl = "";
        _isExternal = isExternal;
    }

    /**
     * Copies the ID, name, logo, link status, external flag and link type of organizationData,
     * which must not be null.
     */
    public OrganizationInfo(OrganizationData organizationData) {
        this(organizationData.getOrganizationID(), organizationData.getOrganizationName(), organizationData.isExternal());
        _logoUrl = organizationData.getLogoUrl();
        _linkStatus = organizationData.getLinkStatus();
        _organizationLinkType = organizationData.getOrganizationLinkType();
    }

    protected OrganizationInfo(Parcel in) {
        _organizationId = in.readString();
        _organizationName = in.readString();
        _logoUrl = in.readString();
        _linkStatus = in.readInt();
        _isExternal = in.readInt() == 1;
        _organizationLinkType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_organizationId);
        out.writeString(_organizationName);
        out.writeString(_logoUrl);
        out.writeInt(_linkStatus);
        out.writeInt(_isExternal ? 1 : 0);
        out.writeInt(_organizationLinkType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrganizationInfo> CREATOR = new Creator<OrganizationInfo>() {
        @Override
        public OrganizationInfo createFromParcel(Parcel in) {
            return new OrganizationInfo(in);
        }

        @Override
        public OrganizationInfo[] newArray(int size) {
            return new OrganizationInfo[size];
        }
    };

    public void setOrgId(String organizationId) {
        _organizationId = organizationId;
    }

    /**
     * The external flag as the server writes it: "true" (any case) is external, anything else not.
     */
    public void setIsExternal(String isExternal) {
        _isExternal = Boolean.parseBoolean(isExternal);
    }

    /** Whether the organization is active: nothing reads it, so it is not kept. */
    public void setActive(boolean isActive) {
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
        return null;
    }

    @Override
    public byte[] getPayerLogoData() {
        return null;
    }

    @Override
    public String getPayerName() {
        return null;
    }
}
