package org.kp.mdk.kpconsumerauth.util.security

import java.security.KeyStore
import java.security.KeyStoreException

/*
This factory class serves as a wrapper for KeyStore.getInstance

 */
class KeyStoreFactory {
    /**
     * This throws KeyStoreException if no provider offers the type. The store comes back unloaded.
     */
    @Throws(KeyStoreException::class)
    fun getKeyStore(type: String): KeyStore = KeyStore.getInstance(type)
}
