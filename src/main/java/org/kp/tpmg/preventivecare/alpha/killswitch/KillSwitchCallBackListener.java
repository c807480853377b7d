package org.kp.tpmg.preventivecare.alpha.killswitch;

/**
 * Tells the caller of a soft or hard upgrade dialog which button the member chose.
 */
public interface KillSwitchCallBackListener {

    void positive(KillSwitchSoftHardCallBackTypes type);

    void negative(KillSwitchSoftHardCallBackTypes type);
}
