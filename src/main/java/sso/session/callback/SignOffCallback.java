/*
 * Receives a BaseResponse on sign-off error; it declares no success method.
 */
package sso.session.callback;

import sso.session.model.BaseResponse;

public interface SignOffCallback {
	public void onSignOffError(BaseResponse errorObj);


}
