/*
 * Holds one pharmacy location record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order, so the two must always change together. The
 * three Double fields are written behind a presence byte so that null survives the round trip,
 * while strings go through writeString, which carries null itself. Every field is public and also
 * reachable through getters and setters that do no checking.
 */
package org.kp.tpmg.ttg.views.pharmacylocator.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PharmacyLocatorObj implements Parcelable {
    public String pharmacyId;
    public String officialName;
    public String street;
    public String state;
    public String city;
    public String zip;
    /**
     * Boxed Double rather than double, so an unknown coordinate can stay null; writeToParcel and
     * the Parcel constructor encode that null with a flag byte.
     */
    public Double latitude;
    public Double longitude;
    public Double distance;
    public String departmentName;
    public String refillableOnline;
    public String temporarilyClosed;
    /**
     * Plain int, so it is 0 until set and is parcelled with writeInt and no null flag; the meaning
     * of its values is not defined in this class.
     */
    public int isPreferredFacility;
    public String formattedHours;
    public String deptId;
    public String cityStateAndZip;
    /**
     * Leaves every reference field null and isPreferredFacility at 0; fields are then filled
     * through the setters or by direct assignment.
     */
    public PharmacyLocatorObj() {
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, and createFromParcel hands straight
     * off to the Parcel constructor below.
     */
    public static final Creator<PharmacyLocatorObj> CREATOR = new Creator<PharmacyLocatorObj>() {
        @Override
        public PharmacyLocatorObj createFromParcel(Parcel in) {
            return new PharmacyLocatorObj(in);
        }

        @Override
        public PharmacyLocatorObj[] newArray(int size) {
            // Allocates an array of the requested size with every slot null.
            return new PharmacyLocatorObj[size];
        }
    };

    public String getCity() {
        return city;
    }

    public String getCityStateAndZip() {
        return cityStateAndZip;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDeptId() {
        return deptId;
    }

    public Double getDistance() {
        return distance;
    }

    public String getFormattedHours() {
        return formattedHours;
    }

    public int getIsPreferredFacility() {
        return isPreferredFacility;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getOfficialName() {
        return officialName;
    }

    public String getPharmacyId() {
        return pharmacyId;
    }

    public String getRefillableOnline() {
        return refillableOnline;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getTemporarilyClosed() {
        return temporarilyClosed;
    }

    public String getZip() {
        return zip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityStateAndZip(String cityStateAndZip) {
        this.cityStateAndZip = cityStateAndZip;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setFormattedHours(String formattedHours) {
        this.formattedHours = formattedHours;
    }

    public void setIsPreferredFacility(int isPreferredFacility) {
        this.isPreferredFacility = isPreferredFacility;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public void setPharmacyId(String pharmacyId) {
        this.pharmacyId = pharmacyId;
    }

    public void setRefillableOnline(String refillableOnline) {
        this.refillableOnline = refillableOnline;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTemporarilyClosed(String temporarilyClosed) {
        this.temporarilyClosed = temporarilyClosed;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the wire format: the Parcel constructor reads the same fields in
        // the same sequence, so adding or reordering a field on only one side shifts every later
        // read onto the wrong data.
        parcel.writeString(pharmacyId);
        parcel.writeString(officialName);
        parcel.writeString(street);
        parcel.writeString(state);
        parcel.writeString(city);
        parcel.writeString(zip);
        // writeDouble cannot take null, so a 0 byte marks null and a 1 byte is followed by the
        // value; for example latitude 37.8 writes 1 then 37.8, while a null latitude writes only 0
        // and the next field follows at once.
        if (this.latitude == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(this.latitude.doubleValue());
        }
        if (this.longitude == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(this.longitude.doubleValue());
        }
        if (this.distance == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(this.distance.doubleValue());
        }
        parcel.writeString(departmentName);
        parcel
                .writeString(refillableOnline);
        parcel.writeString(temporarilyClosed);
        parcel.writeInt(isPreferredFacility);
        parcel.writeString(formattedHours);
        parcel.writeString(deptId);
        parcel.writeString(cityStateAndZip);
    }


    /**
     * Valid only for parcels produced by writeToParcel, since it consumes values positionally with
     * no field names or length checks.
     */
    public PharmacyLocatorObj(Parcel in) {
        pharmacyId = in.readString();
        officialName = in.readString();
        street = in.readString();
        state = in.readString();
        city = in.readString();
        zip = in.readString();
        // Any nonzero flag byte counts as present and the following double is read; a 0 leaves the
        // field null without consuming a value, keeping later reads aligned.
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            // The read double is autoboxed into the Double field.
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            distance = null;
        } else {
            distance = in.readDouble();
        }
        departmentName = in.readString();
        refillableOnline = in.readString();
        temporarilyClosed = in.readString();
        this.isPreferredFacility = in.readInt();
        formattedHours = in.readString();
        deptId = in.readString();
        cityStateAndZip = in.readString();

    }
}
