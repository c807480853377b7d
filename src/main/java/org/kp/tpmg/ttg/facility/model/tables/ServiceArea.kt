/*
 * Room table row for a named service area, holding an ID and a latitude/longitude bounding box as
 * nullable fields.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "serviceArea")
data class ServiceArea(

    @PrimaryKey var _id: Int?,
    var id: String?,
    var name: String?,
    var maxLatitude: Double?,
    var maxLongitude: Double?,
    var minLatitude: Double?,
    var minLongitude: Double?
)
