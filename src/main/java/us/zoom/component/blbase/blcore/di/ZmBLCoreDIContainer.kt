/*
 * Holds the core business-line services as lazily created values per container, so each is built
 * on first access and then reused.
 */
package us.zoom.component.blbase.blcore.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.component.blbase.blcore.BLHelper
import us.zoom.component.blbase.blcore.BLStore
import us.zoom.component.blbase.blcore.BusinessLineManager
import us.zoom.component.blbase.blcore.interfaces.BLHelperApi
import us.zoom.component.blbase.blcore.interfaces.BLStoreApi
import us.zoom.component.blbase.blcore.messenger.BLMessenger
import us.zoom.component.blbase.blcore.messenger.interfaces.BLMessengerApi
import us.zoom.component.blbase.blcore.utils.BLUtils

internal class ZmBLCoreDIContainer constructor() {

    companion object {
        private const val TAG = "ZmBLCoreDIContainer"
    }

    val mainScope: CoroutineScope by lazy { MainScope() }

    val utils: BLUtils by lazy { BLUtils }

    val blInitializer: BLStoreApi by lazy { BLStore(utils) }

    /**
     * The context passed here is the one BusinessLineManager.appContext holds when blHelper is
     * first accessed.
     */
    val blHelper: BLHelperApi by lazy { BLHelper(context, utils) }

    val context: Context
        get() = BusinessLineManager.appContext

    val messenger: BLMessengerApi by lazy {
        BLMessenger(BLUtils)
    }

}
