package com.brivitra.patientengagement.authentication.login.models

/**
 * A feature flag that a server reports as one bit of a bit field.
 */
sealed interface IFeatureBit {
    val value: Long
}
