package us.zoom.bridge.core.interfaces.service

import us.zoom.bridge.core.interfaces.PathReplaceInterceptor
import us.zoom.bridge.template.IService

/**
 * A module's path replacements: it puts each, under the path it watches, into the router's map.
 */
interface PathReplaceInterceptorRegisterService : IService {
    fun registerPathReplaceInterceptor(pathReplaceInterceptorMap: MutableMap<String, PathReplaceInterceptor>)
}
