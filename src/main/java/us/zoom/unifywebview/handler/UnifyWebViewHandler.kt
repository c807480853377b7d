package us.zoom.unifywebview.handler

/**
 * Marker of the callbacks a UnifyWebViewController keeps (addCallback); the controller hands each
 * event to the callbacks of the matching handler type, in the order they were added.
 */
interface UnifyWebViewHandler
