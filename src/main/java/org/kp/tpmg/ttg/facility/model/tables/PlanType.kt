/*
 * Room table of plan types, with each row tied to one facility by facilityId and holding a type
 * string and a description.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The cascading foreign key deletes these rows along with their facility.
 */
@Entity(tableName = "planType",
        foreignKeys = [
            ForeignKey(entity = Facility::class,
                    parentColumns = ["_id"],
                    childColumns = ["facilityId"],
                    onDelete = ForeignKey.CASCADE)
        ])
data class PlanType(@PrimaryKey var _id: Int?,
               var facilityId: Int?,
               var type: String?,
               var desc: String?)
