/*
 * Room entity for contactCategory rows, each a named, ordered category with hours that belongs to
 * one contact region.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "contactCategory",
        foreignKeys = [ForeignKey(
                entity = ContactRegions::class,
                parentColumns = arrayOf("_id"),
                childColumns = arrayOf("regionId"),
                onDelete = ForeignKey.CASCADE)])
/**
 * _id, name and hours default to null, but orderNumber and regionId must always be passed.
 */
data class ContactCategory(
    @PrimaryKey
    var _id: Int? = null,

    var name: String? = null,
    var hours: String? = null,
    var orderNumber: Int?,
    var regionId: Int?
)
