/*
 * Room entity for department types, each tied to one category through categoryId.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a category deletes its types, and departments using those types are deleted in turn.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = DepartmentCategory::class, parentColumns = arrayOf("_id"), childColumns = arrayOf("categoryId"), onDelete = ForeignKey.CASCADE
    )], tableName = "departmentType"
)
data class DepartmentType(
    @PrimaryKey
    var _id: Int?,
    var name: String?,
    var categoryId: Int?
)
