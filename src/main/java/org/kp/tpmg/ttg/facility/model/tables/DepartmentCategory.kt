/*
 * Room entity for department categories, ordered by orderNumber. Departments and types cascade
 * from its _id.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "departmentCategory")
data class DepartmentCategory(
    @PrimaryKey
    var _id: Int?,
    var name: String?,
    var orderNumber: Int?
) : Serializable {
    /**
     * Room does not store this field. It starts false on every loaded row and is left out of
     * equals and copy.
     */
    @Ignore
    var isChecked = false
}
