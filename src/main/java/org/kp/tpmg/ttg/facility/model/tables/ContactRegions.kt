/*
 * Room entity for contactRegion, the top of the region, category and phone number delete cascade.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "contactRegion")
data class ContactRegions(
    @PrimaryKey
    var _id: Int?,
    var name: String?
)
