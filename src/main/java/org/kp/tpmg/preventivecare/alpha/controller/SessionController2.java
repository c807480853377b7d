package org.kp.tpmg.preventivecare.alpha.controller;

import android.content.Context;

import app.data.facade.DataServiceFacade;
import app.data.facade.SessionManager2;

/**
 * The app's session as the preventive-care screens see it: SessionManager2's session, and the
 * sign-off of it on the server.
 */
public class SessionController2 extends SessionManager2 {

	public void performServerSignOff(Context context) {
		DataServiceFacade.getInstance(context).performServerSignOff(context);
	}
}
