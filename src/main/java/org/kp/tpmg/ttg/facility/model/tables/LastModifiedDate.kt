/*
 * Room entity storing one date as a string in the lastModifiedDate table.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lastModifiedDate")
data class LastModifiedDate(
        @PrimaryKey var _id: Int?,
        var date: String?
)
