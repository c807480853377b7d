/*
 * Lists four named constants that pair a soft or hard kind with a positive or negative result.
 */
package org.kp.tpmg.preventivecare.alpha.killswitch;

public enum KillSwitchSoftHardCallBackTypes {
    SOFT_POSITIVE,
    SOFT_NEGATIVE,
    HARD_POSITIVE,
    HARD_NEGATIVE,
}
