package com.belrozo.videobox.eventbus

/** Tells that the cloud-contacts folder [folderId] now holds [count] contacts. */
class CloudContactsCountEvent(val folderId: String?, val count: Int)
