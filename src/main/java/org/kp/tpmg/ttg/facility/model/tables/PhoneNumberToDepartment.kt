/*
 * Room join table linking phone numbers to departments, so one number can serve many departments
 * and one department can have many numbers.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Both foreign keys cascade: deleting a phone number row or a department row also deletes its link
 * rows, so no link outlives either side.
 */
@Entity(tableName = "phoneNumberToDepartment",
        foreignKeys = [
            ForeignKey(entity = PhoneNumber::class,
                            parentColumns = ["_id"],
                            childColumns = ["phoneNumberId"],
                            onDelete = ForeignKey.CASCADE),
            ForeignKey(entity = Department::class,
                            parentColumns = ["_id"],
                            childColumns = ["departmentId"],
                            onDelete = ForeignKey.CASCADE)
        ])
data class PhoneNumberToDepartment(@PrimaryKey var _id: Int?,
                              var phoneNumberId: Int?,
                              var departmentId: Int?)
