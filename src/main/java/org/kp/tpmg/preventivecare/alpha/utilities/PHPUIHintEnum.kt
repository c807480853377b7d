/*
 * Two hint constants, each paired with the string code it carries.
 */
package org.kp.tpmg.preventivecare.alpha.utilities

enum class PHPUIHintEnum(val title: String) {
    DUE_BOOK("Due_book"),
    DUE_CONSIDER("Due_consider")
}
