/*
 * Each weight category carries a section order and an element order; all three share section "3"
 * and differ only in orderId.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy

enum class WeightRange(val  sectionOrderId:String, val orderId:String) {

    HIGHER_THAN_NORMAL(sectionOrderId = "3", orderId = "1"),

    NORMAL(sectionOrderId = "3", orderId = "2"),

    LOWER_THAN_NORMAL(sectionOrderId = "3", orderId = "3"),

}
