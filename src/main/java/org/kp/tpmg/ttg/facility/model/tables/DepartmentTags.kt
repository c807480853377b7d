/*
 * Room entity holding text tags for departments, one tag per row. A department can have many rows.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The tag rows are deleted when their department is deleted, including when a category, type or
 * facility cascade removes it.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = Department::class, parentColumns = arrayOf("_id"), childColumns = arrayOf("departmentID"), onDelete = ForeignKey.CASCADE
    )], tableName = "departmentTags"
)
data class DepartmentTags(
    @PrimaryKey
    var _id: Int?, var tag: String?, var departmentID: Int?
)
