package us.zoom.bridge.template

/**
 * A service of the bridge itself (window management, navigation), found by its interface.
 */
interface BridgeService : IService
