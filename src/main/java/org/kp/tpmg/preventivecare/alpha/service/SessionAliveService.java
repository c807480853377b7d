/*
 * Keeps the user's single sign-on session alive from a background job. startSessionAliveService
 * enqueues the work, and onHandleWork checks that the session is active and the recorded lock time
 * is recent. If both hold and a network is available, it sends a cookie-based keep-alive through
 * CertificateStore on a separate thread and a second keep-alive through DataServiceFacade on the
 * job thread. If the check fails, it cancels the alarm instead.
 */
package org.kp.tpmg.preventivecare.alpha.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import java.io.IOException;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.data.facade.SessionManager;
import app.data.facade.SessionManager2;
import app.common.util.AppUtils;
import app.common.util.Logger;
import sso.session.callback.CertificateStore;
import sso.session.model.KeepAliveRequest;

import org.kp.tpmg.preventivecare.alpha.KPApplication;

public class SessionAliveService extends JobIntentService {
	public SessionAliveService() {
	}

	public static void startSessionAliveService(Context context) {
		try {
			final Intent intent = new Intent(context, SessionAliveService.class);
			intent.setAction("com.service.ACTION_KEEP_ALIVE_SERVICE");
			// JobIntentService needs the same job ID on every enqueue of this class. The action
			// string is set, but onHandleWork never reads it.
			enqueueWork(context, SessionAliveService.class, 1002,intent);
		} catch (final Exception e) {
			Logger.info(e.getMessage());
		}
	}


	@Override
	public void onHandleWork(final Intent intent) {
		final String ssoSessionId;

		// A lock time of Long.MAX_VALUE fails the check outright. Otherwise a lock time 10 minutes
		// ago passes, while one 20 minutes ago falls to the else branch and cancels the alarm.
		final SessionManager2 manager2 = new SessionManager2();
		// keep alive only while the last lock time lies within the last 15 minutes
		if (manager2.isSessionActive(this) && AppState.getInstance().getOldLockTime() != Long.MAX_VALUE
				&& (System.currentTimeMillis() - 900000L) < AppState.getInstance().getOldLockTime()) {
			// With no network nothing is sent, but the alarm is left in place, unlike the
			// inactive-session branch.
			if (AppUtils.isNetworkAvailable(getApplicationContext())) {
				ssoSessionId = SessionManager.getInstance().getSsoSessionId(this);
				final String keepAliveCookieName = AppUtils
						.getKeyValueFromConFigMapAppProfile("keepAliveCookieName");
				final String keepAliveCookieDomain = AppUtils
						.getKeyValueFromConFigMapAppProfile("keepAliveCookieDomain");
				final String keepAliveCookiePath = AppUtils
						.getKeyValueFromConFigMapAppProfile("keepAliveCookiePath");
				final String keepAliveSetting = AppUtils.getKeyValueFromConFigMapAppProfile("keepalive");
				final String keepAliveCookieIsSecure = AppUtils
						.getKeyValueFromConFigMapAppProfile("keepAliveCookieIsSecure");
				// The CertificateStore keep-alive runs only when all five profile values are
				// non-empty. The DataServiceFacade call below runs either way.
				if (!AppUtils.isEmpty(keepAliveCookieName) && !AppUtils.isEmpty(keepAliveCookieDomain)
						&& !AppUtils.isEmpty(keepAliveCookiePath) && !AppUtils.isEmpty(keepAliveSetting) && !AppUtils.isEmpty(keepAliveCookieIsSecure)) {
					// The thread is never joined, so onHandleWork returns without waiting, and the
					// request's failures are only logged.
					new Thread(new Runnable() {

						@Override
						public void run() {
							final KeepAliveRequest keepAliveRequest = new KeepAliveRequest(keepAliveCookieName, keepAliveCookieDomain,
									SessionManager.getInstance().getSsoSessionId(SessionAliveService.this), keepAliveCookiePath);
							try {
								CertificateStore.getInstance().performKeepAlive(keepAliveRequest, (KPApplication) getApplication());
							} catch (final IOException e) {
								Logger.info(e.getMessage());
							} catch (final Exception e) {
								Logger.info(e.getMessage());
							}

						}
					}).start();
				} else {
					Logger.info("Keep Alive WS to TPMG server not called");
				}
				if (DataServiceFacade.getInstance(this).keepServerSessionAlive(this, ssoSessionId)) {
					Logger.info("Keep Alive WS to TPMG server success");
				} else {
					Logger.info("Keep Alive WS to TPMG server Failed");
				}
			}

		} else {
			DataServiceFacade.getInstance(this).cancelAlarm(this);
		}
		stopSelf();
	}
}
