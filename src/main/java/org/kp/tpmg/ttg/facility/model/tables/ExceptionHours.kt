/*
 * Room entity for exception hours: a start and end time stored as Int, a timezone, Int fields for
 * open all day and closed, and a message, linked to both a Facility and a Department row.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Both foreign keys cascade, so deleting the referenced Facility or Department also deletes its
 * exception rows.
 */
@Entity(
        tableName = "exceptionHours",
        foreignKeys = [ForeignKey(entity = Facility::class, parentColumns = ["_id"],
                childColumns = ["facilityId"], onDelete = ForeignKey.CASCADE),
                ForeignKey(entity = Department::class, parentColumns = ["_id"],
                        childColumns = ["departmentId"], onDelete = ForeignKey.CASCADE)]
)
data class ExceptionHours(
        @PrimaryKey var _id: Int?,
        var startDateTime: Int?,
        var endDateTime: Int?,
        var timezone: String?,
        var open24hours: Int?,
        var closed: Int?,
        var message: String?,
        var facilityId: Int?,
        var departmentId: Int?
)
