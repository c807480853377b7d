package us.zoom.bridge.template

import us.zoom.core.interfaces.ZmModule
import us.zoom.core.model.ZmMainboardType

/**
 * A module's service: it creates the module for a mainboard and takes the messages other modules
 * send it.
 */
interface IBaseService : IService {

    fun createModule(mainboardType: ZmMainboardType): ZmModule? = null

    fun getModuleName(): String = javaClass.simpleName

    fun <T> onMessageReceived(msg: ZmMessage<T>) {}
}
