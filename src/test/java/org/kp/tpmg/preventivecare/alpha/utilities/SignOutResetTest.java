package org.kp.tpmg.preventivecare.alpha.utilities;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.robolectric.RobolectricTestRunner;

import app.appointment.state.AppState;

/**
 * Sign-out's resets reach the values that the screens read back, whichever of the two state names
 * (RunTimeData, AppState) they use.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutResetTest {

    @Test
    public void resetClearsTargetMemberAndBookingContext() {
        RunTimeData state = RunTimeData.getInstance();
        state.setTargetMRN("1234");
        state.setBookingFlowContextID("ctx");

        SignOutUtil.resetRunTimeData(SignOutUtil.RunTimeDataCalledFromMethodsEnum.ResetTgtMrnAndSessionContextId);

        assertNull(state.getTargetMRN());
        assertNull(AppState.getInstance().getBookingFlowContextID());
    }
}
