package us.zoom.module.api.meeting

import us.zoom.bridge.template.IBaseService

/**
 * The meeting module's host of the share sources.
 */
interface IShareSourceHost : IBaseService
