/*
 * Holds an organization's identity, logo URL, link status and type, refresh date and payer
 * details. These are filled from JSON, a caret-separated string, another OrganizationData or a
 * Parcel. Most constructors delegate to the ten-argument one, which assigns every field. The
 * Parcel form writes and reads the ID, name, logo URL, link status, external flag, link type and
 * refresh date in one fixed order. The class also serves as an ImageDataSource by offering the
 * logo URL as its image URL.
 */
package com.brivitra.patientengagement.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Defines the basic data of a health organization.
 */
public class PEOrganizationInfo implements Parcelable, Serializable, OrganizationData, ImageDataSource{

    /**
     * The caret is escaped because split takes a regular expression, where a bare caret is an
     * anchor rather than a literal.
     */
    private static final String COMMUNITY_LINK_STATUS_FIELD_DELIMITER = "\\^";

    @SerializedName("OrganizationID")
    private String _organizationId;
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
    /**
     * Set by the constructors or setIsPayviderPayer; the OrganizationData copy constructor always
     * passes false.
     */
    private boolean _isPayviderPayer = false;
    private byte[] _payerCvgLogoData;
    private String _payerCvgName;

    /**
     * Default constructor.  Initializes the ID, name and logo URL to an empty string.
     */
    public PEOrganizationInfo() {
        // Chains through the five-argument constructor, so the link type ends at 0 and the refresh
        // date and payer fields at null.
        this("", "", "", 0, false);
    }

    public PEOrganizationInfo(String organizationId, String organizationName, String logoUrl, int linkStatus, boolean isExternal) {
        // Fills in link type 0, a null date, a false payer flag, and a null payer logo and name.
        this(organizationId, organizationName, logoUrl, linkStatus, isExternal, 0, null, false, null, null);
    }

    public PEOrganizationInfo(String organizationId, String organizationName, String logoUrl, int linkStatus, boolean isExternal, boolean isPayviderPayer) {
        this(organizationId, organizationName, logoUrl, linkStatus, isExternal, 0, null, isPayviderPayer, null, null);
    }

    /**
     * Constructs a PEOrganizationInfo with the abbreviationString in the following format:
     * organization ID ^ organization name ^ link status ^ logo URL
     */
    public PEOrganizationInfo(String abbreviationString) {
        // With null input no field is assigned, so the strings stay null, the numbers 0 and the
        // flags false, rather than the empty strings the default constructor sets.
        if (abbreviationString == null) {
            return;
        }
        // A limit of -1 keeps trailing empty fields, so "12^Clinic^2^" still yields four parts
        // with an empty logo URL. Any other part count leaves the fields unset.
        String[] abbreviationParts = abbreviationString.split(COMMUNITY_LINK_STATUS_FIELD_DELIMITER, -1);
        if(abbreviationParts.length == 4) {
            _organizationId = abbreviationParts[0];
            _organizationName = abbreviationParts[1];
            // Throws NumberFormatException when the third field is not an integer.
            _linkStatus = Integer.parseInt(abbreviationParts[2]);
            _logoUrl = abbreviationParts[3];
            _isExternal = true;
        }
    }

    /**
     * Copies the <code>OrganizationData</code> of <code>organizationData</code>
     */
    public PEOrganizationInfo(OrganizationData organizationData) {
        // Takes every value from the source except the payer flag, which is set to false.
        // organizationData must not be null, since its getters are called directly.
        this(organizationData.getOrganizationID(),
                organizationData.getOrganizationName(),
                organizationData.getLogoUrl(),
                organizationData.getLinkStatus(),
                organizationData.isExternal(),
                organizationData.getOrganizationLinkType(),
                organizationData.getLastRefreshDate(),
                false,
                organizationData.getPayerLogoData(),
                organizationData.getPayerName());
    }

    /**
     * Constructs an organization, initialized with the given values.
     * The link type and refresh date are stored as given.
     * @param organizationId The ID of the organization.
     * @param organizationName The user facing name of the organization.
     * @param logoUrl The URL of the square logo of the organization.
     * @param linkStatus The link status of the organization.
     */
    public PEOrganizationInfo(String organizationId, String organizationName, String logoUrl, int linkStatus, boolean isExternal, int organizationLinkType, Date refreshDate) {
        this(organizationId, organizationName, logoUrl, linkStatus, isExternal, organizationLinkType, refreshDate, false, null, null);
    }

    /**
     * Stores references as given: the date and the logo byte array are not copied, so later
     * changes by the caller show through.
     */
    public PEOrganizationInfo(String organizationId, String organizationName, String logoUrl, int linkStatus, boolean isExternal, int organizationLinkType, Date refreshDate, boolean isPayviderPayer, byte[] payerCvgLogoData, String payerCvgName) {
        _organizationId = organizationId;
        _organizationName = organizationName;
        _logoUrl = logoUrl;
        _linkStatus = linkStatus;
        _isExternal = isExternal;
        _organizationLinkType = organizationLinkType;
        _refreshDate = refreshDate;
        _isPayviderPayer = isPayviderPayer;
        _payerCvgLogoData = payerCvgLogoData;
        _payerCvgName = payerCvgName;
    }


    /**
     * Reads in the exact order writeToParcel writes. A stored -1 for the date means null, and the
     * external flag is 1 for true.
     */
    public PEOrganizationInfo(Parcel in) {
        _organizationId = in.readString();
        _organizationName = in.readString();
        _logoUrl = in.readString();
        _linkStatus = in.readInt();
        _isExternal = in.readInt() == 1;
        _organizationLinkType = in.readInt();
        long time = in.readLong();
        if (time != -1) {
            _refreshDate = new Date(time);
        }
        else {
            _refreshDate = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] getPayerLogoData() {
        return _payerCvgLogoData;
    }

    @Override
    public String getPayerName() {
        return _payerCvgName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_organizationId);
        out.writeString(_organizationName);
        out.writeString(_logoUrl);
        out.writeInt(_linkStatus);
        out.writeInt(_isExternal ? 1 : 0);
        out.writeInt(_organizationLinkType);
        // Encodes a missing date as -1 and any other date as epoch milliseconds, which the Parcel
        // constructor turns back into a Date.
        out.writeLong(_refreshDate == null ? -1 : _refreshDate.getTime());
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<PEOrganizationInfo> CREATOR = new Creator<PEOrganizationInfo>() {
        @Override
        public PEOrganizationInfo createFromParcel(Parcel in) {
            return new PEOrganizationInfo(in);
        }

        @Override
        public PEOrganizationInfo[] newArray(int size) {
            return new PEOrganizationInfo[size];
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public String getOrganizationID() {
        return _organizationId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getOrganizationName() {
        return _organizationName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLogoUrl() {
        return _logoUrl;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLinkStatus() {
        return _linkStatus;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getImageURL() {
        // Returns the same logo URL as getLogoUrl, so image loading and organization display share
        // one source.
        return _logoUrl;
    }

    /**
     * Returns whether an identity is external to the organization.
     */
    @Override
    public boolean isExternal() {
        return _isExternal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getOrganizationLinkType() {
        return _organizationLinkType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getLastRefreshDate() {
        return _refreshDate;
    }

    public void setIsPayviderPayer(boolean isPayviderPayer) {
        _isPayviderPayer = isPayviderPayer;
    }

    public boolean getIsPayviderPayer() {
        return _isPayviderPayer;
    }

    /**
     * Codes for how an organization is linked. getEnum maps an int to its constant, and unknown
     * codes such as 7 or -1 return Undefined.
     */
    public enum OrganizationLinkType{
        Undefined(0),
        MyChart(1),
        Fhir(2),
        Dxr(3);
        private int mValue;

        private OrganizationLinkType(int value){
            mValue = value;
        }

        public int getValue(){
            return mValue;
        }

        public static OrganizationLinkType getEnum(int value){
            for(OrganizationLinkType organizationLinkType : OrganizationLinkType.values()){
                if(organizationLinkType.getValue() == value)
                    return organizationLinkType;
            }
            return Undefined;
        }
    }
}
