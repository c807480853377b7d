/*
 * Room entity for the "dailyHours" table, where each row holds one day's two shift time ranges,
 * timezone and open or closed flags, linked to a facility and a department.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Both foreign keys cascade, so deleting a Facility or Department row also deletes the dailyHours
 * rows whose facilityId or departmentId matches its _id.
 */
@Entity(
        tableName = "dailyHours",
        foreignKeys = [ForeignKey(
                entity = Facility::class,
                parentColumns = arrayOf("_id"),
                childColumns = arrayOf("facilityId"),
                onDelete = ForeignKey.CASCADE
        ),
            ForeignKey(
                entity = Department::class,
                parentColumns = arrayOf("_id"),
                childColumns = arrayOf("departmentId"),
                onDelete = ForeignKey.CASCADE)
        ]

)
data class DailyHours(
        @PrimaryKey
        var _id: Int?,
        var dayOfWeek: String?,
        var shift1StartTime: Int?,
        var shift1EndTime: Int?,
        var shift2StartTime: Int?,
        var shift2EndTime: Int?,
        var timezone: String?,
        var open24hours: Boolean?,
        var closed: Boolean?,
        var facilityId: Int?,
        var departmentId: Int?
)
