/*
 * Room entity for the beacon table: each row stores a UUID with Major and Minor numbers, linked to
 * one facility.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a Facility row cascades to its beacons, and a non-null facilityId must match an
 * existing Facility _id.
 */
@Entity(tableName = "beacon",
        foreignKeys = [ForeignKey(
                entity = Facility::class,
                parentColumns = arrayOf("_id"),
                childColumns = arrayOf("facilityId"),
                onDelete = ForeignKey.CASCADE)])
data class Beacon(
    @PrimaryKey
    var _id: Int?,
    var UUID: String?,
    var Major: Int?,
    var Minor: Int?,
    var facilityId: String?
)
