package us.zoom.bridge.template

/**
 * A service that the router finds by its interface.
 */
interface IService
