/*
 * Receiver for interrupt call results: separate GET and PUT success methods, and a failure method
 * with no details.
 */
package sso.session.callback;

import sso.session.model.InterruptResponse;

public interface InterruptApiCallback {

	public void onInterruptGETAPISuccess(InterruptResponse response);
	public void onInterruptPUTAPISuccess(InterruptResponse response);
	public void onInterruptAPIFailure();
}
