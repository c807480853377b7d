package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom;

import android.content.Context;

import org.kp.tpmg.preventivecare.alpha.RunTimeData;

/**
 * The member's ticket for the COVID care waiting room. Deleting it (on sign-out or leaving) drops
 * the ticket the waiting queue polls with, so no more position requests are made for it.
 */
public class WaitingRoomTicketManager {

    public void deleteTicket(Context context) {
        RunTimeData.getInstance().setTicketResponseObj(null);
    }
}
