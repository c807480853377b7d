/*
 * Room entity caching a geocoding result, mapping a query string to a location name and
 * coordinates.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "geoCodeCache")
data class GeoCodeCache(
        @PrimaryKey var _id: Int?,
        var queryString: String?,
        var locationName: String?,
        var latitude: Double?,
        var longitude: Double?
)
