/*
 * Binds a service of the app's own package by class name with BIND_AUTO_CREATE, and keeps the
 * ServiceConnection only while that bind stands, so connect and disconnect pair up one to one. The
 * caller's two lambdas get the system's connect and disconnect callbacks as they arrive.
 */
package us.zoom.component.blbase.blcore

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import us.zoom.core.helper.Logger2

/**
 * A business line's connection to the main (PT) side's service: connect binds the service named,
 * and the callbacks hear it connect and go away; disconnect unbinds it.
 */
class BusinessLineConnection(
    private val line: Int,
    @Suppress("UNUSED_PARAMETER") config: BusinessLineFeatureGate,
) {
    private var connection: ServiceConnection? = null

    fun connect(
        context: Context,
        serviceName: String,
        onConnected: (ComponentName?, IBinder?) -> Unit,
        onDisconnected: (ComponentName?) -> Unit,
    ) {
        // A held connection or an empty name makes connect do nothing, so binding again needs
        // disconnect first.
        if (connection != null || serviceName.isEmpty()) return
        val conn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) = onConnected(name, service)

            override fun onServiceDisconnected(name: ComponentName?) = onDisconnected(name)
        }
        val intent = Intent().setClassName(context, serviceName)
        // The connection is kept only when bindService returns true. After a failed bind it stays
        // null, so disconnect unbinds nothing and a later connect can try again.
        if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            connection = conn
        } else {
            Logger2.e(TAG, "connect: ${IZmBusinessLine.nameForOrdinal(line)} cannot bind $serviceName")
        }
    }

    fun disconnect(context: Context) {
        connection?.let { context.unbindService(it) }
        connection = null
    }

    companion object {
        private const val TAG = "BusinessLineConnection"
    }
}
