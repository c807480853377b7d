/*
 * Room entity for the FAVORITES table. Each row holds a facility id and a department id with
 * separate favourite flags for each, plus copies of names, address, affiliate flag and
 * coordinates.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Both keys cascade, so removing the referenced Facility or Department also removes the favourite
 * row.
 */
@Entity(
        tableName = "FAVORITES",
        foreignKeys = [
            ForeignKey(entity = Facility::class, parentColumns = ["_id"],
                    childColumns = ["facilityId"], onDelete = ForeignKey.CASCADE),
            ForeignKey(entity = Department::class, parentColumns = ["_id"],
                    childColumns = ["departmentId"], onDelete = ForeignKey.CASCADE)
        ]
)
data class FavouriteFacAndDept(
        @PrimaryKey(autoGenerate = true)
        var _id: Int?,
        var facilityId: Int?,
        var departmentId: Int?,
        var isDeptFav: Boolean?,
        var isFacFav: Boolean?,
        var facilityName: String?,
        var departmentName: String?,
        var street: String?,
        var city: String?,
        var state: String?,
        var zip: String?,
        var affiliateInd: Boolean?,
        var latitude: Double?,
        var longitude: Double?
)
