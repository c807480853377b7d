package us.zoom.zphone.zpbx.ui

/**
 * The fax history page's picked row, as its pick handler takes it: the view model's item-click
 * event carries it as FaxPreviewInfo (the fax file to preview, its name).
 */
typealias SipPickInfo = FaxPreviewInfo
