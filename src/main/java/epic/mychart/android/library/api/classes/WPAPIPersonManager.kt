package epic.mychart.android.library.api.classes

import epic.mychart.android.library.api.interfaces.IWPPerson

/**
 * The people the signed-in MyChart user may act for (themselves and their proxies).
 */
object WPAPIPersonManager {

    /** The signed-in user's people, or null when nobody is signed in. */
    @JvmStatic
    fun getPersonList(): List<IWPPerson>? = WPAPIAuthentication.getPersons()
}
