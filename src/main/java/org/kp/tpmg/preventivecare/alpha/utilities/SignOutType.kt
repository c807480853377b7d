package org.kp.tpmg.preventivecare.alpha.utilities

import android.app.Activity
import android.content.Context
import org.kp.tpmg.preventivecare.alpha.KPApplication

/**
 * The ways to sign out that SignOutUtil.signOut performs, each with what its routine needs.
 */
sealed class SignOutType {

    class SignOutFromClassType(
        val calledFromClassEnum: SignOutCalledFromClassEnum,
        val context: Context?,
        val activity: Activity?,
        val kpApplication: KPApplication?
    ) : SignOutType()

    class SignOutOnLocalChangeType(val context: Context?, val kpApplication: KPApplication?, val activity: Activity?) :
        SignOutType()

    class ServerSignOffType(val context: Context?) : SignOutType()

    class SignOffType(val context: Context?, val kpApplication: KPApplication?) : SignOutType()

    class FullSignOutType(val context: Context?, val activity: Activity?, val kpApplication: KPApplication?) : SignOutType()

    class TimeOutSignOutType(val context: Context?, val kpApplication: KPApplication?) : SignOutType()

    class ClearAndSignOutType(val context: Activity?) : SignOutType()

    class RestartAppType(val context: Context?, val kpApplication: KPApplication?) : SignOutType()
}
