/*
 * Names the trimester choices: ALL plus each of the three trimesters.
 */
package org.kp.tpmg.preventivecare.alpha.view.pregnancy.chart

enum class TrimesterType {
    ALL, FIRST, SECOND, THIRD
}
