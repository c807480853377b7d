package org.kp.mdk.kpconsumerauth.handler

/**
 * What to do, besides the no-network dialog, when an action needs the network and there is none.
 */
abstract class InternetFailureHandler {

    abstract fun handleNoInternetLogic()
}
