package org.kp.tpmg.preventivecare.alpha.model;

import java.io.Serializable;

/**
 * 
 * Facility data is stored in this class as its represents the complete details
 * of facility
 */
public class NearbyPlacesData implements Comparable<NearbyPlacesData>,Serializable {
	
	public static final long serialVersionUID = 1L;
	
	public float facLat;
	public float facLong;
	public String facName;
	public String facId;
	public int favorite;
	public String address;
	public String siteID;
	/**
	 * Never computed here; callers set it. It drives compareTo and also takes part in equals and
	 * hashCode.
	 */
	public double distance; 
	
	/**
	 * @return the facLat
	 */
	public float getFacLat() {
		return facLat;
	}
	/**
	 * @return the facLong
	 */
	public float getFacLong() {
		return facLong;
	}
	/**
	 * @return the facName
	 */
	public String getFacName() {
		return facName;
	}
	/**
	 * @return the facId
	 */
	public String getFacId() {
		return facId;
	}
	/**
	 * @return the favorite
	 */
	public int getFavorite() {
		return favorite;
	}
	/**
	 * @return the siteID
	 */
	public String getSiteID() {
		return siteID;
	}

	/**
	 * @param facLat the facLat to set
	 */
	public void setFacLat(float facLat) {
		this.facLat = facLat;
	}
	/**
	 * @param facLong the facLong to set
	 */
	public void setFacLong(float facLong) {
		this.facLong = facLong;
	}
	/**
	 * @param facName the facName to set
	 */
	public void setFacName(String facName) {
		this.facName = facName;
	}
	/**
	 * @param facId the facId to set
	 */
	public void setFacId(String facId) {
		this.facId = facId;
	}
	/**
	 * @param favorite the favorite to set
	 */
	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}
	/**
	 * @param siteID the siteID to set
	 */
	public void setSiteID(String siteID) {
		this.siteID = siteID;
	}
	
	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	
	/**
	 * @return the distance
	 */
	public double getDistance() {
		return distance;
	}

	/**
	 * @param distance the distance to set
	 */
	public void setDistance(double distance) {
		this.distance = distance;
	}
	/**
	 * Every field feeds the hash, including distance. Changing any field while the object sits in
	 * a HashSet or HashMap key leaves it under a stale bucket.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Null strings contribute 0, matching the null handling in equals.
		result = prime * result + ((address == null) ? 0 : address.hashCode());
		long temp;
		temp = Double.doubleToLongBits(distance);
		// The two 32-bit halves of the double's bits are XOR-ed to fit an int.
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((facId == null) ? 0 : facId.hashCode());
		result = prime * result + Float.floatToIntBits(facLat);
		result = prime * result + Float.floatToIntBits(facLong);
		result = prime * result + ((facName == null) ? 0 : facName.hashCode());
		result = prime * result + favorite;
		result = prime * result + ((siteID == null) ? 0 : siteID.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		NearbyPlacesData other = (NearbyPlacesData) obj;
		if (address == null) {
			if (other.address != null)
				return false;
		} else if (!address.equals(other.address))
			return false;
		// Comparing bit patterns makes NaN equal to itself and 0.0 unequal to -0.0.
		if (Double.doubleToLongBits(distance) != Double.doubleToLongBits(other.distance))
			return false;
		if (facId == null) {
			if (other.facId != null)
				return false;
		} else if (!facId.equals(other.facId))
			return false;
		if (Float.floatToIntBits(facLat) != Float.floatToIntBits(other.facLat))
			return false;
		if (Float.floatToIntBits(facLong) != Float.floatToIntBits(other.facLong))
			return false;
		if (facName == null) {
			if (other.facName != null)
				return false;
		} else if (!facName.equals(other.facName))
			return false;
		if (favorite != other.favorite)
			return false;
		if (siteID == null) {
			if (other.siteID != null)
				return false;
		} else if (!siteID.equals(other.siteID))
			return false;
		return true;
	}
	
	private static int compareText(String first, String second) {
		if (first == null) {
			return (second == null) ? 0 : -1;
		}
		if (second == null) {
			return 1;
		}
		return first.compareTo(second);
	}

	/* Orders by distance; unequal objects never compare as 0 */
	@Override
	public int compareTo(NearbyPlacesData compareObj) {
		// Returns 0 only when equals holds, so a TreeSet keeps distinct places that share a
		// distance. A null argument reaches getDistance() and throws NullPointerException.
		if(!this.equals(compareObj)){
			
			double comparableDistance = compareObj.getDistance();
			// For example, 2.5 against 1.0 returns 1, and 1.0 against 2.5 returns -1. An equal
			// distance is ordered by the remaining fields.
			int result = Double.compare(this.distance, comparableDistance);
			if(result == 0) result = compareText(address, compareObj.address);
			if(result == 0) result = compareText(facId, compareObj.facId);
			if(result == 0) result = Float.compare(facLat, compareObj.facLat);
			if(result == 0) result = Float.compare(facLong, compareObj.facLong);
			if(result == 0) result = compareText(facName, compareObj.facName);
			if(result == 0) result = Integer.compare(favorite, compareObj.favorite);
			if(result == 0) result = compareText(siteID, compareObj.siteID);
			return result;
		}else{
			return 0; 
		}	
	}
}
