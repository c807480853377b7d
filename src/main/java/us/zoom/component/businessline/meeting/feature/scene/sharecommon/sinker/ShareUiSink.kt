package us.zoom.component.businessline.meeting.feature.scene.sharecommon.sinker

import us.zoom.component.sdk.meetingsdk.api.sink.share.ShareSink

/**
 * The engine's share events as the common share manager observes them while it is initialized.
 * It keeps the sink's defaults: no event of the tree says what the common manager does with it.
 */
class ShareUiSink : ShareSink
