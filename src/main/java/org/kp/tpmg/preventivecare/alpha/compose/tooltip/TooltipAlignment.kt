/*
 * Two tooltip placements, bottom centre and top centre, with no logic.
 */
package org.kp.tpmg.preventivecare.alpha.compose.tooltip

enum class TooltipAlignment { BottomCenter, TopCenter }
