/*
 * Bundles one to-do section entry: the member's identity fields, an optional typed payload, a date
 * with its integer difference from the current date, and the entry's item type.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.model

import java.util.Date

data class TodoSectionWrapper<T>(val memberMRN: String,
                                 val memberType: String,
                                 val memberFName: String,
                                 val memberLName: String,
                                 val data: T?,
                                 val date: Date,
                                 val differenceWithCurrentDate: Int,
                                 val todoType: ToDoSectionItemTypes,
                                 var isVisibleStateMaintained: Boolean = true)
