package com.brivitra.patientengagement.core.utilities.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry

/**
 * Sends and receives broadcasts restricted to this application.
 *
 * In internal builds, each registered receiver is wrapped in a debug receiver that logs
 * every broadcast it receives, and every sent broadcast is logged as well.
 */
object BroadcastManager {
    /**
     * Register a receiver for a given action
     *
     * @return the first sticky Intent that matches filter, or null if no matching Intent is found.
     */
    @JvmStatic
    fun registerLocalReceiver(
        context: Context,
        receiver: BroadcastReceiver,
        action: String
    ): Intent? {
        val filter = BroadcastFilters.intentFilterOf(action)
        return registerLocalReceiver(context, receiver, filter)
    }

    /**
     * Send a local broadcast message with the given action
     */
    @JvmStatic
    fun sendLocalBroadcast(context: Context, action: String) {
        val intent = Intent(action)
        sendLocalBroadcast(context, intent)
    }

    /**
     * Send a local broadcast message with the given intent
     */
    @JvmStatic
    fun sendLocalBroadcast(context: Context, intent: Intent) {
        // Set package so only our BroadcastReceivers will receive the message.
        val applicationContext = context.applicationContext
        // Mutates the caller's intent: its package is set to this app's, so only this app's
        // receivers get the broadcast.
        intent.setPackage(applicationContext.packageName)

        // Send broadcast
        context.sendBroadcast(intent)

        // Logging runs after sending, so a failing send is never logged.
        if (isInternalBuild()) {
            // Log broadcast if we're in an internal build to help assist with debugging
            logSentBroadcast(intent)
        }
    }

    /**
     * Register a receiver for an intent filter
     *
     * @return the first sticky Intent that matches filter, or null if no matching Intent is found.
     */
    @JvmStatic
    fun registerLocalReceiver(
        context: Context,
        receiver: BroadcastReceiver,
        filter: IntentFilter
    ): Intent? {
        // In internal builds the registered object is the debug wrapper, not the caller's
        // receiver, and unregisterReceiver must look that wrapper up to remove it.
        val finalReceiver: BroadcastReceiver =
            if (isInternalBuild()) getOrCreateDebugReceiver(receiver) else receiver
        return ContextCompat.registerReceiver(
            context,
            finalReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Create the map from each receiver registered with
     * [BroadcastManager.registerLocalReceiver] to its debug wrapper.
     */
    private fun createReceiverMap(): MutableMap<BroadcastReceiver, BroadcastReceiver> {
        return mutableMapOf()
    }

    /**
     * Unregister a receiver.
     */
    @JvmStatic
    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver?) {
        // A null receiver finds no map entry and comes back null, so nothing is unregistered.
        // Otherwise this yields the wrapper registered for it, or the receiver itself if it has
        // none.
        val finalReceiver: BroadcastReceiver = getOriginalReceiver(receiver) ?: return
        // IllegalArgumentException, such as for a receiver that was never registered, is logged,
        // and rethrown only in internal builds. Any other throwable is always rethrown.
        runCatching {
            context.unregisterReceiver(finalReceiver)
        }.onFailure { throwable ->
            when (throwable) {
                is IllegalArgumentException -> {
                    val message = "Caught exception while " +
                            "unregistering " +
                            receiver.toString() +
                            ":\n" +
                            Log.getStackTraceString(throwable)
                    Log.e(TAG, message)
                    if (isInternalBuild()) {
                        // Rethrow in internal builds
                        throw throwable
                    }
                }

                else -> {
                    // Only handle IllegalArgumentException internally
                    throw throwable
                }
            }
        }
    }

    fun getOrCreateDebugReceiver(receiver: BroadcastReceiver): BroadcastReceiver {
        // Reusing the stored wrapper keeps one wrapper per receiver, so repeated registrations
        // share the object that unregisterReceiver later removes.
        var debugReceiver: BroadcastReceiver? = getReceiverMap()[receiver]
        if (debugReceiver == null) {
            debugReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    logReceivedBroadcast(receiver, intent)
                    receiver.onReceive(context, intent)
                }
            }
            getReceiverMap()[receiver] = debugReceiver
        }
        return debugReceiver
    }

    /**
     * Removes the map entry when found, so a second call for the same receiver returns the
     * receiver itself.
     */
    fun getOriginalReceiver(receiver: BroadcastReceiver?): BroadcastReceiver? {
        val originalReceiver: BroadcastReceiver? = getReceiverMap().get(receiver)
        return if (originalReceiver == null) {
            receiver
        } else {
            getReceiverMap().remove(receiver)
            originalReceiver
        }
    }

    /**
     * Created on first access; release builds never touch the map unless these public helpers are
     * called directly.
     */
    @get:JvmName("lazyReceiverMap")
    private val receiverMap: MutableMap<BroadcastReceiver, BroadcastReceiver> by lazy { createReceiverMap() }

    @Synchronized
    fun getReceiverMap(): MutableMap<BroadcastReceiver, BroadcastReceiver> {
        return receiverMap
    }

    fun logReceivedBroadcast(receiver: BroadcastReceiver, intent: Intent) {
        val action = BroadcastFilters.unwrapAction(intent)
        val message = """
                RECEIVED broadcast
                    RECEIVER: $receiver
                    INTENT: $intent
                    ACTION: $action
            """.trimIndent()
        Log.i(TAG, message)
    }

    fun logSentBroadcast(intent: Intent) {
        val action = BroadcastFilters.unwrapAction(intent)
        val message = """
                SENT broadcast
                    INTENT: $intent
                    ACTION: $action
            """.trimIndent()
        Log.i(TAG, message)
    }

    /**
     * False when no Application component is registered.
     */
    fun isInternalBuild(): Boolean {
        val component = ComponentRegistry.get(
                    ComponentAPIKey.Application,
                    ApplicationComponent::class.java
                )
        return component != null &&
                component.isInternalBuild()
    }

    private const val TAG: String = "MyChartBroadcastManager"
}
