/*
 * Room table of regions keyed by the integer _id, which is separate from the string id column,
 * with a name, min/max latitude and longitude, and a uiVersion.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "region")
data class Region(@PrimaryKey var _id: Int?,
                  var id: String?,
                  var name: String?,
                  var maxLatitude: Double?,
                  var maxLongitude: Double?,
                  var minLatitude: Double?,
                  var minLongitude: Double?,
                  var uiVersion: Int?)
