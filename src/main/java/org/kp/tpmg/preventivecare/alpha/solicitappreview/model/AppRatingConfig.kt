/*
 * One in-app rating setting for each feature, with its enable flag and rating delay.
 */
package org.kp.tpmg.preventivecare.alpha.solicitappreview.model

data class AppRatingConfig(
    val appRatingId: Int,
    val enableFlag: Int,
    val featureSubType: String,
    val featureType: String,
    val showRatingDelay: Int
)
