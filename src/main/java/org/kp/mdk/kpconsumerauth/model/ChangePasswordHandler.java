package org.kp.mdk.kpconsumerauth.model;

import org.kp.mdk.kpconsumerauth.model.error.AuthError;

/**
 * Result of the change-password screen. (Java, so that handlers may take the error as nullable or
 * not.)
 */
public interface ChangePasswordHandler {

    void onCanceled();

    void onFailure(AuthError authError);

    void onSuccess();
}
