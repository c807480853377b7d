/*
 * Room entity for an ordered, labelled phone number that belongs to a contact category.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The cascade uses typeId, not contactCategoryId: deleting a category removes numbers whose typeId
 * equals its _id.
 */
@Entity(tableName = "contactPhoneNumber",
        foreignKeys = [ForeignKey(
                entity = ContactCategory::class,
                parentColumns = arrayOf("_id"),
                childColumns = arrayOf("typeId"),
                onDelete = ForeignKey.CASCADE)])
data class ContactPhoneNumber(
    @PrimaryKey
    var _id: Int?,
    var phoneNumber: String?,
    var label: String?,
    var orderNumber: Int?,
    var typeId: Int?,
    var contactCategoryId: Int?
)
