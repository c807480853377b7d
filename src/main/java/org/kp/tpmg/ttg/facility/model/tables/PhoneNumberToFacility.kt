/*
 * Room join table linking phone numbers to facilities, with each row pairing one phoneNumberId
 * with one facilityId.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting the referenced phone number or facility row cascades and removes the matching link
 * rows; both ids must name existing rows when a link is inserted.
 */
@Entity(tableName = "phoneNumberToFacility",
        foreignKeys = [
            ForeignKey(entity = PhoneNumber::class,
                parentColumns = ["_id"],
                childColumns = ["phoneNumberId"],
                onDelete = ForeignKey.CASCADE),
            ForeignKey(entity = Facility::class,
                parentColumns = ["_id"],
                childColumns = ["facilityId"],
                onDelete = ForeignKey.CASCADE)
        ])
data class PhoneNumberToFacility(@PrimaryKey var _id: Int?,
                              var phoneNumberId: Int?,
                              var facilityId: Int?)
