package us.zoom.unifywebview

/**
 * The web view service's process-wide configuration (UnifyWebViewServiceImpl.helper); nothing
 * reads a setting of it yet.
 */
class UnifyWebViewConfig
