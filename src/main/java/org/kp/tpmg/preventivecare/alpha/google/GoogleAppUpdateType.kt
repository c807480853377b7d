/*
 * Two in-app update modes: SOFT_UPDATE is flexible, HARD_UPDATE immediate.
 */
package org.kp.tpmg.preventivecare.alpha.google

enum class GoogleAppUpdateType {
    SOFT_UPDATE, HARD_UPDATE
}
