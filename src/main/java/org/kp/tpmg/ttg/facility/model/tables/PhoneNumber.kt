/*
 * Room table of phone numbers with name, ordering value, TTY and toll-free flags and descriptions;
 * the phoneNumberToDepartment and phoneNumberToFacility link tables reference its _id column.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "phoneNumber")
data class PhoneNumber (@PrimaryKey var _id: Int?,
                        var name:String?,
                        var orderNumber: Int?,
                        var number: String?,
                        var ttyInd: Boolean?,
                        var tollFreeInd: Boolean?,
                        var phoneNumberDescription: String?,
                        var formattedHoursDescription: String?)
