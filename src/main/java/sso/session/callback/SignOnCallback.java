/*
 * Receives a User on success or a BaseResponse on error; User extends BaseResponse.
 */
package sso.session.callback;

import sso.session.model.BaseResponse;
import sso.session.model.User;

public interface SignOnCallback {

	public void onSignOnSuccess(User userDetail);
	public void onSignOnError(BaseResponse errorObj);

}
