/*
 * Room entity for the department table, where each row points to a category, a type and a facility
 * through their _id columns. Being Serializable lets a whole row be Java-serialized. Deleting a
 * parent removes its departments, and that removes their DepartmentTags rows as well.
 */
package org.kp.tpmg.ttg.facility.model.tables

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The cascades chain together. For example, deleting category 3 removes departments with
 * categoryId 3. It also removes types with categoryId 3, which removes departments using those
 * types. The tags of every removed department go too.
 */
@Entity(
    tableName = "department",
    foreignKeys = [ForeignKey(
        entity = DepartmentCategory::class,
        parentColumns = arrayOf("_id"),
        childColumns = arrayOf("categoryId"),
        onDelete = ForeignKey.CASCADE
    ),
        ForeignKey(
            entity = DepartmentType::class,
            parentColumns = arrayOf("_id"),
            childColumns = arrayOf("typeId"),
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Facility::class,
            parentColumns = arrayOf("_id"),
            childColumns = arrayOf("facilityId"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Every column is nullable. SQLite does not check a foreign key whose column is null, so a
 * department with a null facilityId is stored without a parent.
 */
data class Department(
    @PrimaryKey
    var _id: Int?,
    var categoryId: Int?,
    var typeId: Int?,
    var facilityId: Int?,
    var name: String?,
    var street: String?,
    var city: String?,
    var state: String?,
    var zip: String?,
    var formattedHours: String?,
    var serviceInd: Boolean?,
    var pharmacyId: String?,
    var refillableOnline: Boolean?,
    var temporarilyClosed: Boolean?,
    var showInList: Boolean?,
    var departmentName: String?,
    var nhinId: String?,
    var isPreferredFacility: Boolean?,
    var departmentDescription: String?,
    var buildingName: String?,
    var buildingFloor: String?,
    var clinicians: String?,
    var services: String?

) : Serializable
