/*
 * Maps each row of the Room table "facility" to one object whose constructor properties are the
 * stored columns, all nullable. Being Serializable, an instance can be written as a Java
 * serialized object, and the two body fields add per-instance state that the table never stores.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Because autoGenerate is false, Room does not assign _id, so every inserted row must carry its
 * own value. Data class equality and hashCode use only these constructor properties, so
 * isFavourite and distance never affect comparisons.
 */
@Entity(tableName = "facility")
data class Facility(

        @PrimaryKey(autoGenerate = false) var _id: Int?,
        var name: String?,
        var street: String?,
        var city: String?,
        var state: String?,
        var zip: String?,
        var spotlightKey: String?,
        var latitude: Double?,
        var longitude: Double?,
        var hospitalInd: Boolean?,
        var afterHoursInd: Boolean?,
        var cpmFacilityId: String?,
        var formattedHours: String?,
        var affiliateInd: Boolean?,
        var ncalInd: Boolean?,
        var region: String?,
        var isHospital: Boolean?,
        var isPreferedFacility: Boolean?,
        var hasAfterHoursCare: Boolean?,
        var hasByAppointment: Boolean?,
        var hasUrgentCare: Boolean?,
        var hasWalkInCare: Boolean?,
        var hasEmergencyServices: Boolean?,
        var timezone: String?,
        var facilityDescription: String?,
        var geofenceRadius: Int?,
        var geofenceEnabled: Boolean?,
        var geofenceLatitude: Double?,
        var geofenceLongitude: Double?,
        var showPin: Boolean?,
        var facility_type: String?,
        var facilityImageUrl: String?,
        var generalHoursDescription: String?,
        var temporarilyClosed: String?,
        var tempClosedStartDate: String?,
        var tempClosedEndDate: String?,
        var licenses: String?,
        var accessibility: String?,
        var facilityAlert: String?

) : Serializable {

    /**
     * Room neither writes nor reads this field, so every instance loaded from the table starts as
     * false until code sets it.
     */
    @Ignore
    var isFavourite: Boolean = false

    /**
     * This field is also absent from the table and is held as text, starting at "0.0" until
     * assigned.
     */
    @Ignore
    var distance: String = "0.0"

}
