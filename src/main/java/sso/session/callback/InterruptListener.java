/*
 * Single-method callback that receives an InterruptInfo; CertificateStore.performSignon hands it
 * to the client.
 */
package sso.session.callback;

import sso.session.model.InterruptInfo;

public interface InterruptListener {
	public void onNonIgnorableInterruptRecieved(InterruptInfo interrupInfoObject );

}
