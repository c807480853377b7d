/*
 * Room table row recording a service's type and status for one Facility; deleting the parent
 * Facility row cascades to delete its rows here.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "serviceAtGlance",
    foreignKeys = arrayOf(ForeignKey(
        entity = Facility::class,
        parentColumns = arrayOf("_id"),
        childColumns = arrayOf("facilityId"),
        onDelete = ForeignKey.CASCADE)))
data class ServiceAtGlance(
    @PrimaryKey var _id: Int?,
    var facilityId: Int?,
    var type: String?,
    var status: String?
)
