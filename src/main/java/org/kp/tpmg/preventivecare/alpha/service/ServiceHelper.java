package org.kp.tpmg.preventivecare.alpha.service;

import android.content.Context;

import app.data.facade.DataServiceFacade;

import org.kp.tpmg.preventivecare.alpha.controller.FrontController;

/**
 * Starts the downloads a screen needs before it can go on, outside the landing-page set.
 */
public final class ServiceHelper {
	private static ServiceHelper instance;

	private ServiceHelper() {
	}

	public static synchronized ServiceHelper getInstance() {
		if (instance == null) {
			instance = new ServiceHelper();
		}
		return instance;
	}

	/**
	 * Fetches what composing a message to a member's doctor needs: the message recipients, of
	 * which the compose screen then picks those of the given member. The listener hears the end
	 * and reads the recipients from the data base.
	 */
	public void downloadEmailRelatedDataFromRetrofit(Context context, int requestCode,
			DataServiceFacade.DbEventListener listener, String mrn) {
		FrontController.getInstance().downloadMessageRecepient(context, listener);
	}
}
